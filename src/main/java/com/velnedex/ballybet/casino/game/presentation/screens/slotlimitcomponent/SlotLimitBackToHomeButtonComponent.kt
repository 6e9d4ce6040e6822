/*
 * Draws a button that leads back home. It passes the caller's modifier and click handler straight
 * through, and shows the localized back-to-home label in the theme's button background and text
 * colours.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.ballyTheme

@Composable
fun BackToHomeButton(modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ballyTheme().buttonBackground
        ),
        content = {
            Text(
                text = stringResource(id = R.string.SESSION_RESTRICTION_BACK_TO_HOME_BUTTON),
                color = ballyTheme().buttonText
            )
        },
    )
}
