/*
 * Renders one timed jackpot as a left-aligned column: the title, the amount in yellow, and a row
 * that pairs an "ends" label with the countdown value. After the layout, it calls
 * LaunchSubscribeUnsubscribeEffect with jackpotName, inputs and JackpotType.TIMED, but only when
 * the amount string is non-empty. The display title and jackpotName are separate parameters, so a
 * localized title never changes the key given to the effect.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools.LaunchSubscribeUnsubscribeEffect
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.ballybet.casino.shared.util.capitalizeEach
import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants

@Composable
fun NewRedTigerJackpot(
    inputs: JackpotSubscriptionInputs,
    title: String,
    jackpotName: String,
    jackpotAmount: String,
    jackpotCountDownTimerValue: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title.capitalizeEach(),
            color = Color.White,
            fontSize = GameThemeConstants.titleFontSize.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            jackpotAmount,
            color = Color(android.graphics.Color.parseColor("#FFD100")),
            fontSize = GameThemeConstants.amountFontSize.sp,
            fontWeight = FontWeight.Bold
        )
        Row {
            Text(
                stringResource(R.string.discover_desc_ends),
                color = Color.White,
                fontSize = GameThemeConstants.timerFontSize.sp
            )
            // The leading space separates the countdown from the label, because the two Texts sit
            // side by side in the Row with no spacing between them.
            Text(
                " $jackpotCountDownTimerValue",
                color = Color(GameThemeConstants.goldColor),
                fontSize = GameThemeConstants.timerFontSize.sp
            )
        }
    }
    // Subscribe to live updates only once an amount is known
    if (jackpotAmount.isNotEmpty()) {
        // The raw jackpotName is the key here, not the capitalized title shown above.
        LaunchSubscribeUnsubscribeEffect(jackpotName, inputs, JackpotType.TIMED)
    }
}
