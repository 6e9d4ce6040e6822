/*
 * Dismiss handler that sets the shared expanded state to false; calling it while already false
 * changes nothing.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class `SlotLimitDropDownComponentKt$customDropDown$1$3$1`(
    @JvmField val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        expanded.value = false
    }
}
