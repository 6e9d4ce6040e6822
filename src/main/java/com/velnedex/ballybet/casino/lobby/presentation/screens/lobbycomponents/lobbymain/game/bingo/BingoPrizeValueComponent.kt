/*
 * Shows a bingo tile's prize line with the prize icon: a blank value gives the fallback string
 * alone, otherwise the prize prefix, a space and the value.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R

@Composable
fun BingoPrizeValue(formattedPrizeValue: String) {
    val prizeValue: String = if (formattedPrizeValue.isBlank()) {
        stringResource(id = R.string.bingo_value_fallback)
    } else {
        "${stringResource(id = R.string.bingo_prize_prefix)} $formattedPrizeValue"
    }

    IconAndTextComponent(iconRes = R.drawable.ic_bingo_prize, text = prizeValue)
}
