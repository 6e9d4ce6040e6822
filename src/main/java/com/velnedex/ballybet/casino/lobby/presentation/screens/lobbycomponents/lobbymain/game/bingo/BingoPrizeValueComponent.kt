package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun BingoPrizeValue(formattedPrizeValue: String) {
    // A blank value shows only the fallback resource, without the prefix resource.
    val prizeValue: String = if (formattedPrizeValue.isBlank()) {
        stringResource(id = 2131951674)
    } else {
        "${stringResource(id = 2131952218)} $formattedPrizeValue"
    }

    IconAndTextComponent(iconRes = 2131231096, text = prizeValue)
}
