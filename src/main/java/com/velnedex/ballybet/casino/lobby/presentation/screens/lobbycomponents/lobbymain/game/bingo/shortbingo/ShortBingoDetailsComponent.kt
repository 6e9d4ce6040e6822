/*
 * Builds the details panel of a short bingo tile as a coloured column with three parts in order:
 * the timer, a row of players and tickets, and then the prize value with the winners. Every
 * composable here gets the same BingoInformation and passes it down unchanged to the shared bingo
 * components. ShortBingoDetailsComponent sets this vertical order.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.shortbingo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoPlayersComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoPrizeValue
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoTicketComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoTimer
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoWinnersDataComponent
import com.velnedex.compose.theme.Formatting
import app.bingo2.BingoInformation

@Composable
internal fun ShortBingoDetailsComponent(
    bingoInformation: BingoInformation,
    color: Color
) {
    // The background comes before the padding, so the colour fills the padded edge as well as the
    // content area.
    Column(
        modifier = Modifier
            .background(color)
            .fillMaxWidth()
            .padding(all = Formatting.TwoFoldPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BingoTimer(bingoInformation = bingoInformation)
        // Players and tickets sit between the timer and the jackpot block, and each block below
        // the timer adds its own top padding.
        ShortPlayerAndTicketComponent(bingoInformation = bingoInformation)
        ShortJackpotComponent(bingoInformation = bingoInformation)
    }
}

@Composable
internal fun ShortJackpotComponent(bingoInformation: BingoInformation) {
    // One OneFoldPadding value sets both the top padding and the spacer height, so the gap above
    // the prize equals the gap between the prize and the winners.
    val spacing = Formatting.OneFoldPadding

    // The column is aligned to Start, so the prize and winners line up on the left, while the
    // parent column centres its children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing),
        horizontalAlignment = Alignment.Start
    ) {
        BingoPrizeValue(formattedPrizeValue = bingoInformation.formattedPrizeValue)
        Spacer(
            Modifier
                .height(spacing)
                .fillMaxWidth()
        )
        BingoWinnersDataComponent(bingoInformation = bingoInformation)
    }
}

@Composable
internal fun ShortPlayerAndTicketComponent(bingoInformation: BingoInformation) {
    val spacing = Formatting.OneFoldPadding
    // The row fills the width, so the two weighted boxes below split exactly that width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing)
    ) {
        // Each box has weight 0.5f, so each takes half of the row, for example 150 dp each in a
        // 300 dp row. The end padding sits inside that half.
        Box(
            modifier = Modifier
                .weight(0.5f)
                .padding(end = spacing),
            contentAlignment = Alignment.CenterStart
        ) {
            BingoPlayersComponent(bingoInformation = bingoInformation)
        }
        // This box also has end padding, so there is a gap after the tickets at the end of the row
        // as well as between the two boxes.
        Box(
            modifier = Modifier
                .weight(0.5f)
                .padding(end = spacing),
            contentAlignment = Alignment.CenterStart
        ) {
            BingoTicketComponent(bingoInformation = bingoInformation)
        }
    }
}
