/*
 * Builds the content of a lazy tab list by adding one item for each category, in list order. Each
 * item's body is a TitleTabStrip11, which renders TabStripItem for that index. The body is wrapped
 * in a ComposableLambdaImpl with a fixed key and tracking enabled. An empty list adds no items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import games.InGameNavCategoryEntity
import kotlinx.coroutines.CoroutineScope
import app.navigation4.Route
import viewmodel.JackpotSubscriptionHandler

internal class InGameNavComponentKtTitleTabStrip1(
    private val items: List<InGameNavCategoryEntity>,
    private val uiState: Route,
    private val viewModel: JackpotSubscriptionHandler,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val changedFlags: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val size = items.size
        for (index in 0 until size) {
            // changedFlags is passed on and in TitleTabStrip111 becomes the scroll offset used
            // when a tab is clicked.
            val content = InGameNavComponentKtTitleTabStrip11(items, index, uiState, viewModel, scope, listState, changedFlags)
            // The cast needs the UNCHECKED_CAST suppression because ComposableLambdaImpl is stored
            // as a composable LazyItemScope lambda.
            lazyListScope.item(
                content = ComposableLambdaImpl(1950640216, true, content) as @Composable LazyItemScope.() -> Unit
            )
        }
    }
}
