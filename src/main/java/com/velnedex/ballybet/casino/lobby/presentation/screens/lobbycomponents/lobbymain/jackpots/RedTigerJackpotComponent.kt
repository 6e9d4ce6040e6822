/*
 * Renders a timed jackpot as a centred column of four texts: the title, the amount, a fixed drop
 * label from string resources, and a countdown value that arrives already formatted. Unlike the
 * blueprint tile, it shows no image and always uses bottom spacing. While the amount is non-empty,
 * it runs LaunchSubscribeUnsubscribeEffect for the jackpot name with JackpotType.TIMED.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots

import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
import com.velnedex.compose.theme.AppTheme

@Composable
fun RedTigerJackpot(
    inputs: JackpotSubscriptionInputs,
    title: String,
    jackpotName: String,
    jackpotAmount: String,
    jackpotCountDownTimerValue: String
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(bottom = AppTheme.itemSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and the amount both take their size from GameThemeConstants.standardDelay,
        // applied as sp.
        Text(
            text = title,
            color = Color.White,
            fontSize = GameThemeConstants.standardDelay.sp,
            fontWeight = FontWeight.Bold
        )
        // The amount colour is parsed from the hex string each time this composes.
        Text(
            text = jackpotAmount,
            color = Color(android.graphics.Color.parseColor("#FFD100")),
            fontSize = GameThemeConstants.standardDelay.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.red_tiger_jackpot_drop_label),
            color = Color.White
        )
        // The countdown is shown exactly as passed in. It changes only when the caller recomposes
        // this function with a new string.
        Text(
            text = jackpotCountDownTimerValue,
            color = Color.White
        )
        // An empty amount leaves the effect out of composition, and it drops out again if the
        // amount later becomes empty.
        if (jackpotAmount.isNotEmpty()) {
            LaunchSubscribeUnsubscribeEffect(jackpotName, inputs, JackpotType.TIMED)
        }
    }
}
