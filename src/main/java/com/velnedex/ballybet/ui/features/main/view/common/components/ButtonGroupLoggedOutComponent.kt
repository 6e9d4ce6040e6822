/*
 * Draws the logged-out pair of login and register buttons, each sending its own action type to the
 * optional listener. Both labels come from string resources and are uppercased together when
 * asked. Both buttons share one text style and content padding, take their height from spacing,
 * and stay disabled while no listener is given.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView
import com.velnedex.compose.components.buttons.header.PrimaryHeaderButton
import com.velnedex.compose.components.buttons.header.SecondaryHeaderButton
import com.velnedex.compose.theme.AppTheme
import dimens.HeaderButtonDimens
import java.util.Locale

@Composable
fun ButtonGroupLoggedOutComponent(
    modifier: Modifier,
    actionListener: NavHeaderView.NavHeaderActionListener?,
    uppercase: Boolean,
    spacing: Float,
) {
    // Button typography with only its font size replaced, used for both buttons.
    val secondaryButtonTextSize =
        MaterialTheme.typography.button.copy(fontSize = HeaderButtonDimens.textSize)

    var btnLabelLogIn =
        stringResource(id = R.string.button_login)
    // Locale.ROOT makes the result independent of the device locale, so a Turkish locale, for
    // example, does not change how the letter i is uppercased.
    if (uppercase) {
        btnLabelLogIn = btnLabelLogIn.uppercase(Locale.ROOT)
    }

    var btnLabelRegister =
        stringResource(id = R.string.button_register)
    if (uppercase) {
        btnLabelRegister = btnLabelRegister.uppercase(Locale.ROOT)
    }

    // The same header padding is used for the row and passed to the register button as its corner
    // rounding.
    val deviceType = AppTheme.headerPadding

    // The same padding goes on both sides, and spacedBy puts default_margin only between the two
    // buttons, not at the ends.
    Row(
        modifier = modifier.padding(horizontal = deviceType),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_margin)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled is tied to the listener, so with a null listener the buttons show as disabled
        // rather than accepting taps that would go nowhere.
        PrimaryHeaderButton(
            modifier = Modifier.height(spacing.dp),
            text = btnLabelLogIn,
            textStyle = secondaryButtonTextSize,
            contentPadding = PaddingValues(HeaderButtonDimens.horizontalPadding, 0.dp),
            enabled = actionListener != null,
            onClick = {
                actionListener?.handleAction(NavHeaderView.ActionType.LOGIN_CLICK)
            }
        )
        // Register differs from login in taking the corner rounding as well as the shared style and
        // padding.
        SecondaryHeaderButton(
            modifier = Modifier.height(spacing.dp),
            text = btnLabelRegister,
            textStyle = secondaryButtonTextSize,
            contentPadding = PaddingValues(HeaderButtonDimens.horizontalPadding, 0.dp),
            elevation = deviceType,
            enabled = actionListener != null,
            onClick = {
                actionListener?.handleAction(NavHeaderView.ActionType.REGISTER_CLICK)
            }
        )
    }
}
