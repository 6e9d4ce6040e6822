/*
 * Selection handler for one drop-down entry. It stores the entry's index in listState, shows the
 * option's value as selectedText (null becomes an empty string), closes the menu, and closes the
 * picker if it is open.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import model.SlotLimitOption

internal class `SlotLimitDropDownComponentKt$customDropDown$1$4$1$1$1`(
    @JvmField val index: Int,
    @JvmField val option: SlotLimitOption,
    @JvmField val listState: MutableIntState,
    @JvmField val selectedText: MutableState<String>,
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val pickerExpanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        listState.intValue = index
        selectedText.value = option.value ?: ""
        expanded.value = false
        // The picker state is written only when it is open, so a closed picker is left untouched.
        if (pickerExpanded.value) {
            pickerExpanded.value = false
        }
    }
}
