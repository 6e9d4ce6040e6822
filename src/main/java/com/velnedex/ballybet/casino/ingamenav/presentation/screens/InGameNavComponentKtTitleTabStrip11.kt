/*
 * Body of one lazy item in the tab strip. It either skips its group or renders TabStripItem for
 * the category at its index. The click handler it builds scrolls the list to that index, using
 * changedFlags as the offset. The handler is a new object on every composition, and it is passed
 * with a fixed changed value of 520.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import games.InGameNavCategoryEntity
import kotlinx.coroutines.CoroutineScope
import app.navigation4.Route
import viewmodel.JackpotSubscriptionHandler

internal class InGameNavComponentKtTitleTabStrip11(
    private val items: List<InGameNavCategoryEntity>,
    private val index: Int,
    private val uiState: Route,
    private val viewModel: JackpotSubscriptionHandler,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val changedFlags: Int
) : (LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, flags: Int) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must still be inside items and uiState must be a Route.Main; otherwise the
            // lookup or the cast throws.
            InGameNavComponentKt.TabStripItem(
                tab = items[index],
                index = index,
                tabInfo = uiState as Route.Main,
                viewModel = viewModel,
                onClick = InGameNavComponentKtTitleTabStrip111(scope, listState, index, changedFlags),
                composer = composer,
                changed = 520
            )
        }
    }
}
