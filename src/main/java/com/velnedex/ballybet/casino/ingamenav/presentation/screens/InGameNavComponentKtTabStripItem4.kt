/*
 * Restart lambda that calls TabStripItem again on the given composer with the captured tab, index,
 * route, view model and click handler. The incoming flags are ignored; the captured changed value
 * has bit 1 set and then passes through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.runtime.updateChangedFlags
import games.InGameNavCategoryEntity
import app.navigation4.Route
import viewmodel.JackpotSubscriptionHandler

internal class InGameNavComponentKtTabStripItem4(
    private val tab: InGameNavCategoryEntity,
    private val index: Int,
    private val tabInfo: Route.Main,
    private val viewModel: JackpotSubscriptionHandler,
    private val onClick: () -> Unit,
    private val changed: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        InGameNavComponentKt.TabStripItem(tab = tab, index = index, tabInfo = tabInfo, viewModel = viewModel, onClick = onClick, composer = composer, changed = updateChangedFlags(changed or 0b0001))
    }
}
