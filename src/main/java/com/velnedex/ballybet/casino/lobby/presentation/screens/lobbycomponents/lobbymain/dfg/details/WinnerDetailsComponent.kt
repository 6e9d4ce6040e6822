/*
 * Draws a bordered card for a DFG game entity: a row with this week's and last week's won totals,
 * a divider, then a horizontal pager that shows one winner per page. The winner count read from
 * the entity sets the pager's page count and is also passed as the page value to
 * AutoPlayPagerEffectComponent, which shares the pager state created here. Each pager page looks
 * up its winner by page index in the same list the count was taken from.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.model.GameEntity
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.AutoPlayPagerEffectComponent
import com.velnedex.compose.theme.AppTheme

/**
 * Thickness of the single rule that separates the weekly totals from the winner pager.
 */
private val WinnerDividerThickness = 1.dp

@Composable
fun WinnerDetails(dfgGameEntity: GameEntity.DfgGameEntity) {

    // Page count for the pager; it falls back to 0 when either dfgWinners or its winners list is
    // null, so the pager then has no pages.
    val winnerItemsSize: Int = dfgGameEntity.dfgWinners?.winners?.size ?: 0
    val pagerState =
        androidx.compose.foundation.pager.rememberPagerState(pageCount = { winnerItemsSize })
    // Receives the same pagerState and count that the HorizontalPager below reads, with a 1500 ms
    // delay, so this effect and the pager work on one state object.
    AutoPlayPagerEffectComponent(
        pagerState = pagerState,
        page = winnerItemsSize,
        delayMillis = 1500L,
    )

    // with(AppTheme) brings BorderWidth and spacing into scope for the border width, corner radius
    // and vertical padding used below.
    with(AppTheme) {
        val border = BorderStroke(BorderWidth, MaterialTheme.colors.onSurface)

        Column(
            Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.background, shape = RectangleShape)
                .border(border = border, RoundedCornerShape(spacing))
        ) {
            Row(
                modifier = Modifier.padding(vertical = spacing)
            ) {
                // Both stat columns use weight(1f), so the row splits its width equally between
                // the two totals, each shown as a value above its label.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = dfgGameEntity.dfgWinners?.wonThisWeek.toString(),
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(R.string.won_this_week),
                        fontWeight = FontWeight.Bold
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = dfgGameEntity.dfgWinners?.wonLastWeek.toString(),
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = stringResource(R.string.won_last_week),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Divider(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                thickness = WinnerDividerThickness,
                color = MaterialTheme.colors.onSurface,
                startIndent = 0.dp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(vertical = spacing),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Pages are indexed from 0 up to winnerItemsSize minus one, so for three winners
                // the indices are 0, 1 and 2, matching the list positions read below.
                HorizontalPager(state = pagerState) { index ->
                    val winnerName = dfgGameEntity.dfgWinners?.winners?.get(index)?.screenName
                    val wonAmount = dfgGameEntity.dfgWinners?.winners?.get(index)?.amountWon
                    val currencySymbol =
                        dfgGameEntity.dfgWinners?.winners?.get(index)?.prizeType
                    // Builds one line per page as screen name, the word won, the amount, then
                    // prizeType placed after the amount as the currency marker.
                    Text(text = "$winnerName won $wonAmount $currencySymbol")
                }
            }
        }
    }

}
