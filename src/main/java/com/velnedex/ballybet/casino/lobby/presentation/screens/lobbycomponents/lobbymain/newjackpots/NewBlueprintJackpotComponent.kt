/*
 * Draws one jackpot tile and keeps its live value subscribed. The tile is an icon sized from the
 * available jackpot width, with the title and amount stacked beneath it. The subscribe/unsubscribe
 * effect is started only once an amount has arrived.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots

import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools.LaunchSubscribeUnsubscribeEffect
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.ballybet.casino.shared.util.capitalizeEach
import com.velnedex.compose.components.ImageWrapper

@Composable
fun NewBlueprintJackpot(
    inputs: JackpotSubscriptionInputs,
    title: String,
    jackpotName: String,
    jackpotAmount: String,
    imageUrl: String,
    jackpotWidth: Float
) {
    // The outer column fills the width and centres the icon and the text block horizontally.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon takes a fifth of jackpotWidth, so 300 gives a 60 dp square.
        ImageWrapper(
            model = imageUrl,
            modifier = Modifier.size((jackpotWidth / 5).dp))
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title has each word capitalised and is drawn larger, using the standardDelay
            // constant as its sp size.
            Text(
                text = title.capitalizeEach(),
                color = Color.White,
                fontSize = GameThemeConstants.standardDelay.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = jackpotAmount,
                color = Color.White,
                fontSize = GameThemeConstants.shortDelay.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
    // The effect is started only when jackpotAmount is non-empty. A tile still waiting for a value
    // renders without subscribing, and the effect is added once the amount is filled in.
    if (jackpotAmount.isNotEmpty()) {
        LaunchSubscribeUnsubscribeEffect(
            jackpotName = jackpotName,
            inputs = inputs,
            jackpotType = JackpotType.REGULAR
        )
    }
}
