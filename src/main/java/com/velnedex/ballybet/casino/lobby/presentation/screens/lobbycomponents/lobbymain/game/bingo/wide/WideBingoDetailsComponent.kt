/*
 * Lays out the wide-format details panel for one bingo game: a column filled with the given color
 * stacks two rows of cells, all read from the same BingoInformation. The top row holds players,
 * timer and tickets. The bottom row holds prize value and winners data. Nothing is stored here, so
 * each recomposition with new information redraws every cell.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoPlayersComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoPrizeValue
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoTicketComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoTimer
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo.BingoWinnersDataComponent
import com.velnedex.compose.theme.AppTheme
import app.bingo2.BingoInformation

@Composable
fun WideBingoDetailsComponent(bingoInformation: BingoInformation, color: Color) {
    // Background is applied before padding, so the color also fills the horizontal padding strip
    // rather than stopping at the content edge.
    Column(
        modifier = Modifier
            .background(color, RectangleShape)
            .fillMaxWidth(1f)
            .fillMaxHeight()
            .padding(horizontal = AppTheme.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This row has only top padding and the jackpot row has vertical padding, so the gap
        // between the two rows is one spacing unit.
        WidePlayerAndTicketComponent(bingoInformation)
        WideJackpotComponent(bingoInformation)
    }
}
@Composable
fun WideJackpotComponent(bingoInformation: BingoInformation) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = AppTheme.spacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // Row weights are shared out among weighted children, so these two 0.25 weights (total
        // 0.5) give each box half of the row width, not a quarter; the remaining weight does not
        // become empty space.
        Box(modifier = Modifier.weight(0.25f), contentAlignment = Alignment.CenterStart) {
            BingoPrizeValue(formattedPrizeValue = bingoInformation.formattedPrizeValue)
        }
        Box(modifier = Modifier.weight(0.25f), contentAlignment = Alignment.CenterStart) {
            BingoWinnersDataComponent(bingoInformation = bingoInformation)
        }
    }
}

@Composable
fun WidePlayerAndTicketComponent(bingoInformation: BingoInformation) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = AppTheme.spacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.25, 0.5 and 0.25 sum to 1, so in a 400dp row the cells get 100, 200 and 100dp;
        // the timer is centred in the middle cell and the tickets sit against the right edge
        // through CenterEnd.
        Box(modifier = Modifier.weight(0.25f), contentAlignment = Alignment.CenterStart) {
            BingoPlayersComponent(bingoInformation)
        }
        Box(modifier = Modifier.weight(0.5f), contentAlignment = Alignment.Center) {
           BingoTimer(bingoInformation = bingoInformation)
        }
        Box(modifier = Modifier.weight(0.25f), contentAlignment = Alignment.CenterEnd) {
            BingoTicketComponent(bingoInformation)
        }
    }
}
