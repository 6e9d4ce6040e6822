package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel.AutoPlayPagerEffectComponent
import com.velnedex.compose.theme.AppTheme
import app.data.model.GameEntity
import app.lobby.presentation.JackpotSubscriptionInputs

/**
 * Shows a draw-for-games entry as a pager: page 0 holds the pick details and page 1, when present,
 * holds the winner details.
 */
@Composable
fun DfgDetailsComponent(
    dfgGameEntity: GameEntity.DfgGameEntity,
    inputs: JackpotSubscriptionInputs,
) {
    val pagerState: PagerState
    // The winner details page is only added when there is at least one winner
    val pageCount = when ((dfgGameEntity.dfgWinners?.winners?.size ?: 0) > 0) {
        true -> 2
        false -> 1
    }

    // The lambda returns a value captured once per composition, so the page count follows the
    // winner count on each recomposition.
    pagerState = rememberPagerState(pageCount = { pageCount })

    // Auto-play runs only when a second page exists; with one page there is nothing to rotate to.
    // This repeats the same at-least-one-winner test as the page count, so both must change together.
    if ((dfgGameEntity.dfgWinners?.winners?.size ?: 0) > 0) {
        AutoPlayPagerEffectComponent(
            pagerState,
            pageCount,
            5000L,
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.horizontalSpacing,
                end = AppTheme.horizontalSpacing,
                bottom = AppTheme.spacing,
            ),
    ) {
        HorizontalPager(
            state = pagerState,
        ) { page: Int ->
            if (page == 0){
                PickDetails(
                    dfgGameEntity = dfgGameEntity,
                    inputs = inputs,
                )
            } else
                WinnerDetails(dfgGameEntity)
        }
    }
}
