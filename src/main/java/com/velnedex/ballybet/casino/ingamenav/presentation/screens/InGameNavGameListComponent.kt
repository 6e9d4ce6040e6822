/*
 * Shows a horizontally scrolling row of casino game tiles backed by a snapshot state list, which
 * holds the games for the current category. InGameNavGameList owns the scroll state, returns it to
 * the first tile whenever the game count changes, and builds one GameItem per index. Each tile
 * draws the game's cropped image and sends clicks to the handler's onGameClick. When a game has a
 * jackpot, the tile passes the jackpot's name to the shared subscribe/unsubscribe effect, routing
 * both calls back to the handler. It also overlays the jackpot value when that value is not blank.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots.RegularJackpotText
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbytools.LaunchSubscribeUnsubscribeEffectForRegularJackpot
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import handler.JackpotSubscriptionHandler
import app.data.model.GameEntity.CasinoGameEntity

/**
 * Despite the name, this is only used as the corner radius of each tile's clip shape, in dp.
 */
private const val itemSpacing = 9f
/**
 * Inner tile height in dp; the outer padding is added on top, so a 16dp default padding gives
 * 212dp in total.
 */
private const val itemHeight = 180f

@Composable
fun InGameNavGameList(
    modifier: Modifier,
    inputs: JackpotSubscriptionHandler,
    gameList: SnapshotStateList<CasinoGameEntity>
) {

    val listState = rememberLazyListState()
    // Reading the size of the snapshot list recomposes this function when games are added or
    // removed; the same value is both the effect key and the item count.
    val size = gameList.size

    // Jump back to the first game whenever the number of games changes
    LaunchedEffect(key1 = size) {
        // LaunchedEffect cancels and restarts this scroll whenever size changes, and it also runs
        // on first composition; replacing games without changing the count keeps the current
        // position.
        listState.animateScrollToItem(0)
    }
    LazyRow(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        state = listState,
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = PaddingValues(
            end = 0.dp,
            bottom = 10.dp,
            start = AppTheme.defaultPadding,
            top = AppTheme.defaultPadding
        )
    ) {
        // Adding the index keeps keys unique when two games share a title ("Slots" at 0 and 3
        // gives "Slots#0" and "Slots#3"), but inserting at the front changes every later key.
        items(
            count = size,
            key = { index -> "${gameList[index].title}#$index" },
        ) { index ->

            val currentGame = gameList[index]

            // The lambdas swap the argument order, since GameItem supplies (id, type) while the
            // handler expects (type, id).
            GameItem(
                inputs,
                currentGame,
                subscribeToJackpot = { jackpotId, jackpotType -> inputs.subscribe(jackpotType, jackpotId) },
                unsubscribeFromJackpot = { jackpotId, jackpotType -> inputs.unsubscribe(jackpotType, jackpotId) }
            )

        }
    }

}

/**
 * Only one tile's jackpot effect, click and image are handled here; the row decides which game
 * each tile gets.
 */
@Composable
private fun GameItem(
    inputs: JackpotSubscriptionHandler,
    item: CasinoGameEntity,
    subscribeToJackpot: (String, JackpotType) -> Unit,
    unsubscribeFromJackpot: (String, JackpotType) -> Unit
) {

    // Games without a jackpot skip the subscription effect entirely; the jackpot name serves as
    // the id.
    item.jackpot?.let {
        LaunchSubscribeUnsubscribeEffectForRegularJackpot(
            it.jackpotName,
            subscribeToJackpot = subscribeToJackpot,
            unsubscribeFromJackpot = unsubscribeFromJackpot
        )
    }

    // Padding comes before clickable, so the gap around a tile does not react to taps.
    Box(
        modifier = Modifier
            .padding(
                AppTheme.defaultPadding
            )
            .height(itemHeight.dp)
            .clickable {
                // The whole entity is passed on, not just an id.
                inputs.onGameClick(item)
            }
            .clip(RoundedCornerShape(itemSpacing.dp)), contentAlignment = Alignment.BottomCenter
    ) {
        // Crop fills the tile's bounds and cuts off overflow rather than leaving empty bands.
        ImageWrapper(
            model = item.fullImageUrl ?: "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        item.jackpot?.let { jackpot ->
            if (jackpot.jackpotValue.isNotBlank()) {
                // Drawn over the image at bottom centre because of the Box's alignment, tinted
                // with the game's representative colour; blank values are skipped so no empty
                // label appears.
                RegularJackpotText(
                    jackpotValue = jackpot.jackpotValue,
                    jackpotColour = item.representativeColor,
                )
            }
        }
    }


}
