/*
 * Renders one jackpot tile as a centred column holding an image, a title and an amount. The image
 * is a square a fifth of the parent width wide. The tile gets top or bottom spacing depending on
 * whether its display index is even or odd. When the amount string is non-empty, the tile also
 * runs LaunchSubscribeUnsubscribeEffect for the jackpot name with JackpotType.REGULAR.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools.LaunchSubscribeUnsubscribeEffect
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme

@Composable
fun BlueprintJackpot(
    inputs: JackpotSubscriptionInputs,
    title: String,
    jackpotName: String,
    jackpotAmount: String,
    imageUrl: String,
    displayIndex: Int,
    parentWidth: Float
) {
    // The image uses this value as dp on both sides, so a parentWidth of 400f gives an 80.dp
    // square. No bounds are checked, so a zero width gives a zero-size image.
    val width = parentWidth / 5
    // Neighbouring jackpots are offset alternately up and down
    val padding = if (displayIndex % 2 == 0) {
        // Even indices (0, 2, 4…) get top spacing and odd indices get bottom spacing, so the tiles
        // sit at two heights in turn.
        Modifier.padding(top = AppTheme.itemSpacing)
    } else {
        Modifier.padding(bottom = AppTheme.itemSpacing)
    }
    // The spacing is added with then() after wrapContentSize, so the column keeps its content size
    // plus that one padding.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .then(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageWrapper(
            model = imageUrl,
            modifier = Modifier.size(width.dp)
        )
        Text(
            text = title,
            color = Color(android.graphics.Color.parseColor("#FFD100")),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = jackpotAmount,
            color = Color.White,
            fontWeight = FontWeight.Bold
        )

        // The effect is composed only while the amount string is non-empty. If the amount later
        // becomes empty, the effect leaves composition on the next recomposition.
        if (jackpotAmount.isNotEmpty()) {
            LaunchSubscribeUnsubscribeEffect(jackpotName, inputs, JackpotType.REGULAR)
        }
    }
}
