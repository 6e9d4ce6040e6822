/*
 * Click handler that forwards a home-button press straight to the view model's onHomeClick.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import viewmodel.JackpotSubscriptionHandler

internal class InGameNavComponentKtInGameNavComponent11(
    private val viewModel: JackpotSubscriptionHandler
) : () -> Unit {
    override fun invoke() {
        viewModel.onHomeClick()
    }
}
