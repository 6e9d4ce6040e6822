/*
 * Restart lambda that calls SearchIconButton again on the given composer with the captured
 * modifier and click handler; the suppressions let the file call updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class InGameNavComponentKtSearchIconButton1(
    private val changed: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // The incoming flags are ignored; the captured changed value gets bit 1 set (0 becomes 1,
        // 6 becomes 7) before updateChangedFlags adjusts it.
        InGameNavComponentKt.SearchIconButton(modifier = modifier, onClick = onClick, composer = composer, changed = updateChangedFlags(changed or 0b0001))
    }
}
