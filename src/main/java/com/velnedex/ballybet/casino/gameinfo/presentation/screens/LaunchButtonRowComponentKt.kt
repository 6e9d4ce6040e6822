/*
 * Lays out the launch buttons side by side, each in its own column with an optional line of text
 * below it. The column with a SecondaryButton that calls launchGame(true) appears only when
 * showPrimary is set. The column with a PrimaryButton that calls launchGame(false) is always
 * drawn. displayBetNumber adds a spacer and a formatted string under a button only when its number
 * is present.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import graphics.ColorDefaults
import app.gameinfo.GameInfoScreenState
import actions.GameInfoActions as GameInfoViewModelInputs
import com.velnedex.ballybet.casino.R
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import com.velnedex.compose.theme.AppTheme
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Locale

@Composable
fun renderLaunchButtonRow(
    viewModelInputs: GameInfoViewModelInputs,
    state: GameInfoScreenState.Main,
) {
    Row(modifier = Modifier.padding(horizontal = AppTheme.horizontal, vertical = AppTheme.spacing),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.gutter)) {

        val gameInfo = state.data

        // Both columns carry weight 1f, so when showPrimary is true each gets half the row width
        // after the gutter. When it is false, the one remaining column takes all of it.
        if (gameInfo.showPrimary)

            Column(modifier = Modifier.weight(1f).fillMaxWidth(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing),
                horizontalAlignment = Alignment.CenterHorizontally) {
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    label = stringResource(id = R.string.ga_launch_game_info_bottom_play_fun).uppercase(Locale.ROOT),
                    onClick = { viewModelInputs.launchGame(true) })

                displayBetNumber(R.string.ga_bet_number, gameInfo.betNumber)
            }

        Column(modifier = Modifier.weight(1f).fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing),
            horizontalAlignment = Alignment.CenterHorizontally) {
            PrimaryButton(modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(id = R.string.ga_launch_game_info_play_now_uppercase).uppercase(Locale.ROOT),
                onClick = { viewModelInputs.launchGame(false) })

            displayBetNumber(R.string.ga_secondary_bet, gameInfo.secondaryNumber)
        }
    }
}

@Composable
fun displayBetNumber(@StringRes stringRes: Int, betNumber: String?){
    // Null and empty strings both skip rendering, so no gap is left under the button.
    if (!betNumber.isNullOrEmpty()){
        // In the calling Column's spacedBy arrangement, this Spacer and the Text are separate
        // children. With spacing 8dp, the text sits 24dp below the button: an 8dp gap, the 8dp
        // spacer, then another 8dp gap.
        Spacer(Modifier.height(AppTheme.spacing))

        Text(
            text = stringResource(id = stringRes, betNumber),
            color = ColorDefaults.text)
    }
}
