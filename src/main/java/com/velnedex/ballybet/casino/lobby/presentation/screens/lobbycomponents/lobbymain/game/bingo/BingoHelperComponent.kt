/*
 * Small bingo tile rows, each taking one icon and one text from BingoInformation. The rows render
 * through two layouts: IconAndTextComponent puts an icon next to a caption and substitutes a
 * fallback string when the text is empty. IconAndValueComponent draws a full-width pill, with a
 * dark icon segment on the left and a lighter value segment on the right. The top-level dp and
 * colour values are shared by both layouts for row height, icon width, corner radius and overlay
 * tint.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.bingo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyTheme
import app.bingo2.BingoInformation

/**
 * Used as the height of every row and, through iconPadding, as the icon width in
 * IconAndTextComponent.
 */
val rowPadding = 20.dp

/**
 * Corner radius applied only to the outer corners of the two pill segments.
 */
val interval = 10.dp

val iconPadding = rowPadding

/**
 * Semi-transparent black behind the icon segment; lightOverlayColor is the lighter one behind the
 * value segment.
 */
val darkOverlayColor = android.graphics.Color.parseColor("#99000000")

val lightOverlayColor = android.graphics.Color.parseColor("#59000000")

@Composable
fun BingoPlayersComponent(bingoInformation: BingoInformation) {
    IconAndValueComponent(iconRes = R.drawable.ic_bingo_players, value = bingoInformation.numberOfPlayers)
}

@Composable
fun BingoTicketComponent(bingoInformation: BingoInformation) {
    // ifBlank also catches a whitespace-only cost, unlike the ifEmpty check in
    // IconAndTextComponent.
    val text = bingoInformation.formattedCostPerTicket.ifBlank { stringResource(id = R.string.bingo_ticket_fallback) }
    IconAndValueComponent(iconRes = R.drawable.ic_bingo_ticket, value = text)
}

@Composable
fun BingoTimer(bingoInformation: BingoInformation) {
    IconAndTextComponent(iconRes = R.drawable.ic_bingo_timer, text = bingoInformation.formattedRemainingTime)
}

@Composable
fun BingoWinnersDataComponent(bingoInformation: BingoInformation) {
    // The super jackpot is checked first, so it wins when both flags are set. When neither flag is
    // set, nothing is drawn.
    val iconResourceId: Int? = when {
        bingoInformation.isSuperJackpot -> R.drawable.ic_bingo_winner
        bingoInformation.isProgressiveJackpot -> R.drawable.ic_bingo_runner_up
        else -> null
    }

    if (iconResourceId != null) {
        // Because the prefix and a space are always present, this text is never empty, so
        // IconAndTextComponent's fallback never applies here, even when the jackpot value is
        // empty.
        IconAndTextComponent(iconRes = iconResourceId, text = "${stringResource(id = R.string.bingo_winner_prefix)} ${bingoInformation.formattedJackpotValue}")
    }
}

@Composable
fun IconAndTextComponent(iconRes: Int, text: String) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(rowPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.width(iconPadding),
        )
        // Only an empty string triggers the fallback; a whitespace-only text is shown as it is.
        Text(
            text = text.ifEmpty { stringResource(id = R.string.bingo_value_fallback) },
            modifier = Modifier.padding(start = AppTheme.spacing),
            color = ballyTheme().textColor,
            style = MaterialTheme.typography.caption,
        )
    }
}

@Composable
fun IconAndValueComponent(iconRes: Int, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val image = painterResource(id = iconRes)
        // Background comes before padding in the chain, so the dark fill also covers the
        // horizontal padding around the icon. Only the left corners are rounded, so it joins the
        // Box below into one pill.
        Image(
            painter = image,
            contentDescription = "",
            modifier = Modifier
                .background(
                    color = Color(darkOverlayColor),
                    shape = RoundedCornerShape(
                        topStart = interval,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = interval,
                    ),
                )
                .padding(horizontal = AppTheme.spacing)
                .fillMaxHeight(),
        )
        // Inside the Row, fillMaxWidth takes only the width left after the icon, so the value
        // segment stretches to the row's end.
        Box(
            modifier = Modifier
                .background(
                    color = Color(lightOverlayColor),
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = interval,
                        bottomEnd = interval,
                        bottomStart = 0.dp,
                    ),
                )
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = value,
                color = ballyTheme().textColor,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
