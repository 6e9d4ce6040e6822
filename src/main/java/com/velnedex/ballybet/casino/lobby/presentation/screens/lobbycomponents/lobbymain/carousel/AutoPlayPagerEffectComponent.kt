/*
 * Turns a pager into an auto-rotating carousel that steps to the next page every delayMillis and
 * wraps to page 0 after the last. The loop restarts whenever pagerState or page changes.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

@Composable
fun AutoPlayPagerEffectComponent(pagerState: PagerState, page : Int, delayMillis : Long){
    LaunchedEffect(pagerState, page) {
        repeat(Int.MAX_VALUE) {
            delay(delayMillis)
            // Here page acts as the page count: with page = 3, the pages go 0, 1, 2, 0.
            if (pagerState.currentPage == page-1)
                pagerState.scrollToPage(0)
            else
                pagerState.scrollToPage(pagerState.currentPage + 1)
        }
    }
}
