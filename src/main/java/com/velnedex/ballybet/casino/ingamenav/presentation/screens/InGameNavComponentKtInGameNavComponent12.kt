/*
 * Click handler that forwards a search-button press straight to the view model's onSearchClick.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import viewmodel.JackpotSubscriptionHandler

internal class InGameNavComponentKtInGameNavComponent12(
    private val viewModel: JackpotSubscriptionHandler
) : () -> Unit {
    override fun invoke() {
        viewModel.onSearchClick()
    }
}
