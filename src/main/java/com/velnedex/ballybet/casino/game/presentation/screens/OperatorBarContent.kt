/*
 * Draws the operator bar as a single row of three texts: the account balance, the total wins and
 * the free-spin count, each inserted into a string resource. It emits nothing unless session data
 * is present, the bar state enables it and forceRefresh is false. Reading outputs.value inside
 * composition makes the bar recompose when that State changes.
 */
package com.velnedex.ballybet.casino.game.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import app.ingame.InGameBarState
import ingame.SessionData

@Composable
fun OperatorBarContent(
    modifier: Modifier,
    outputs: State<SessionData?>,
    state: InGameBarState,
    forceRefresh: Boolean
) {
    // If any check fails, no row is emitted and the bar takes no space. forceRefresh set to true
    // hides the bar even when data is present.
    if (outputs.value != null && state.operatorBarEnabled && !forceRefresh) {
        // let binds the value as non-null for use in the three format calls below.
        outputs.value?.let { value ->
            val colors = MaterialTheme.colors
            // The caller's modifier comes first, so its settings apply before the fixed
            // NavSpacingDp height, the surface background and the horizontal padding.
            Row(
                modifier = modifier
                    .height(NavSpacingDp)
                    .background(colors.surface)
                    .padding(horizontal = AppTheme.horizontalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The balance is passed as a format argument just as SessionData holds it; no
                // number formatting is applied here.
                Text(
                    modifier = Modifier.padding(horizontal = AppTheme.textPadding),
                    text = stringResource(
                        id = R.string.playmate_player_account_balance_provider,
                        formatArgs = arrayOf(value.accountBalance)
                    ),
                    textAlign = TextAlign.Center,
                    fontSize = BarTextSize,
                    color = colors.onSurface
                )
                // Total wins follow the same pattern, each text padded by AppTheme.textPadding
                // within the row.
                Text(
                    modifier = Modifier.padding(horizontal = AppTheme.textPadding),
                    text = stringResource(
                        id = R.string.playmate_player_total_wins_provider,
                        formatArgs = arrayOf(value.totalWins)
                    ),
                    textAlign = TextAlign.Center,
                    fontSize = BarTextSize,
                    color = colors.onSurface
                )
                // The free-spin count is the last text, so it sits furthest from the start edge.
                Text(
                    modifier = Modifier.padding(horizontal = AppTheme.textPadding),
                    text = stringResource(
                        id = R.string.playmate_free_spins_count,
                        formatArgs = arrayOf(value.freeSpinsCount)
                    ),
                    textAlign = TextAlign.Center,
                    fontSize = BarTextSize,
                    color = colors.onSurface
                )
            }
        }
    }
}
