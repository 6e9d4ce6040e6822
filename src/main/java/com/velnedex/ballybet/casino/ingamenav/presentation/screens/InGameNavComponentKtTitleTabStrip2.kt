/*
 * Restart lambda that calls TitleTabStrip again on the given composer with the captured modifier,
 * view model, route and selected index. The incoming flags are ignored; the captured changed value
 * has bit 1 set (0 becomes 1) and then passes through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.navigation4.Route
import viewmodel.JackpotSubscriptionHandler

internal class InGameNavComponentKtTitleTabStrip2(
    private val modifier: Modifier,
    private val viewModel: JackpotSubscriptionHandler,
    private val uiState: Route,
    private val selectedIndex: Int,
    private val changed: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        InGameNavComponentKt.TitleTabStrip(modifier = modifier, viewModel = viewModel, uiState = uiState, selectedIndex = selectedIndex, composer = composer, changed = updateChangedFlags(changed or 0b0001))
    }
}
