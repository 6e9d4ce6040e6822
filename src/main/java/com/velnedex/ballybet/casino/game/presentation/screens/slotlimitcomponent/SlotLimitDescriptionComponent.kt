/*
 * Shows the session-restriction description as one body1 text with the app's text padding. It
 * takes no parameters, so only the string resource and the current locale decide what it says.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme

@Composable
fun Description() {
    val text = stringResource(id = R.string.SESSION_RESTRICTIONS_DESCRIPTION_TITLE)
    Text(
        text = text,
        modifier = Modifier.padding(AppTheme.textPadding),
        style = MaterialTheme.typography.body1
    )
}
