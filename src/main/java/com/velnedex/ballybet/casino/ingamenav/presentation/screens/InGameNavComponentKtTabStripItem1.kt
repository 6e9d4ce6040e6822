/*
 * Size callback that writes the measured width, in pixels, into a shared IntRef so later code
 * reading that ref sees the latest width.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

internal class InGameNavComponentKtTabStripItem1(
    private val tabWidth: Ref.IntRef
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        tabWidth.element = size.width
    }
}
