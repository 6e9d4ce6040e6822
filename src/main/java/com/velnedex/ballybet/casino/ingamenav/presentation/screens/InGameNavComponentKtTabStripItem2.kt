/*
 * Tab click handler that runs the supplied onClick first and then asks the view model to select
 * this tab's category by its list position and its id, so both calls see the same index.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import games.InGameNavCategoryEntity
import viewmodel.JackpotSubscriptionHandler

internal class InGameNavComponentKtTabStripItem2(
    private val onClick: () -> Unit,
    private val viewModel: JackpotSubscriptionHandler,
    private val index: Int,
    private val tab: InGameNavCategoryEntity
) : () -> Unit {
    override fun invoke() {
        onClick()
        viewModel.selectCategory(index = index, categoryId = tab.id)
    }
}
