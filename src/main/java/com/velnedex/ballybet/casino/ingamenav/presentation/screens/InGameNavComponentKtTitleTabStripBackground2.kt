/*
 * Restart lambda that calls TitleTabStripBackground again on the given composer with the captured
 * modifier and height. The incoming flags are ignored; the captured changed value has bit 1 set
 * and then passes through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class InGameNavComponentKtTitleTabStripBackground2(
    private val modifier: Modifier,
    private val height: Float,
    private val changed: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        InGameNavComponentKt.TitleTabStripBackground(modifier = modifier, height = height, composer = composer, changed = updateChangedFlags(changed or 0b0001))
    }
}
