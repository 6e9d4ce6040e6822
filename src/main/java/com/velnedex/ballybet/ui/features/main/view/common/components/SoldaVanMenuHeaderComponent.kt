/*
 * Draws the menu eye icon, whose image reflects the LoginState, and reports
 * BOTTOM_SHEET_ICON_CLICK when tapped.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import uievents.LoginState

@Composable
fun SoldaVanMenuHeaderComponent(
    modifier: Modifier,
    headerState: LoginState,
    actionListener: NavHeaderView.NavHeaderActionListener?
) {
    // Only LoggedOut picks the open eye; every other LoginState falls to the closed one.
    val resource = if (headerState is LoginState.LoggedOut) R.drawable.soldavan_eye_open else R.drawable.soldavan_eye_closed
    // The image stays clickable even with a null listener, and the tap is then dropped.
    Image(
        painter = painterResource(id = resource),
        contentDescription = stringResource(R.string.middle_section),
        modifier = modifier.clickable(onClick = {
            actionListener?.handleAction(NavHeaderView.ActionType.BOTTOM_SHEET_ICON_CLICK)
        })
    )
}
