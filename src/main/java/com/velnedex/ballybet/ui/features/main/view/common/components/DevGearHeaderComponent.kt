/*
 * Shows a dev gear image that half-turns on each tap and reports DEV_CONFIG_CLICK to the listener.
 * The rotation flag is remembered local state, so it resets if the composable leaves the
 * composition.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView

@Composable
fun DevGearHeaderComponent(
    modifier: Modifier,
    actionListener: NavHeaderView.NavHeaderActionListener?
) {
    var devGearRotated by remember { mutableStateOf(false) }
    // Each tap flips the target between 0 and 180 degrees, and animateFloatAsState eases the drawn
    // angle toward it, so a second tap turns the gear back.
    val rotationAngle = if (devGearRotated) 180f else 0f
    val rotateState = animateFloatAsState(targetValue = rotationAngle, label = "FloatAnimation")
    // Remembered so the same source survives recomposition; passing it with a null indication
    // removes the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Image(
        painter = painterResource(id = R.drawable.dev_gear),
        contentDescription = stringResource(R.string.dev_gear),
        modifier = modifier
            .rotate(rotateState.value)
            .clickable(interactionSource, null, onClick = {
                devGearRotated = !devGearRotated
                actionListener?.handleAction(NavHeaderView.ActionType.DEV_CONFIG_CLICK)
            })
    )
}
