/*
 * Draws the opted-out entry point: a text button holding a logo image followed by a tinted right
 * chevron, which calls actions.onSecondaryAction when tapped. Only horizontal content padding
 * comes from the padding argument, and the vertical padding is zero.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.ballyColors
import rewardactions.RewardButtonActions

@Composable
fun BallyGalvoLixOptOut(actions: RewardButtonActions, padding: Dp) {
    // TextButton lays its content out in a Row, so the logo and the chevron sit side by side in
    // declaration order.
    TextButton(
        onClick = { actions.onSecondaryAction() },
        modifier = Modifier,
        contentPadding = PaddingValues(horizontal = padding),
    ) {
        Image(
            painter = painterResource(id = R.drawable.bally_bucks_title_icon),
            contentDescription = stringResource(id = R.string.bally_bucks_logo),
            modifier = Modifier,
        )
        // vectorResource yields an ImageVector for Icon. The tint recolours only the chevron, and
        // the logo keeps its own colours.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.bally_bucks_chevron_right),
            contentDescription = stringResource(id = R.string.bally_bucks_right_arrow),
            tint = ballyColors.onPrimaryAlt,
            modifier = Modifier,
        )
    }
}
