/*
 * Click handler that launches a coroutine in the given scope to animate the lazy list to the item
 * at index, passing the negated offset, e.g. index 3 and offset 40 call animateScrollToItem(3,
 * -40).
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InGameNavComponentKtTitleTabStrip111(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
    private val offset: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            listState.animateScrollToItem(index, -offset)
        }
    }
}
