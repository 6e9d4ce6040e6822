/*
 * Builds the drop-down menu body, with one DropdownMenuItem for each option. Each item's content
 * is the label lambda, and its click handler is the selection lambda. Every item shares the same
 * listState, selectedText, expanded and pickerExpanded holders, so a click in any item writes to
 * the same state.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda
import model.SlotLimitOption

internal class `SlotLimitDropDownComponentKt$customDropDown$1$4`(
    @JvmField val options: List<SlotLimitOption>,
    @JvmField val listState: MutableIntState,
    @JvmField val selectedText: MutableState<String>,
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val pickerExpanded: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(DropdownMenu: ColumnScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the composer can skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Items follow list order, so the index stored into listState on click equals the
            // option's position in options. An empty list produces a menu with no items.
            options.forEachIndexed { index, option ->
                composer.startReplaceableGroup(267333366)
                // The click handler is only rebuilt when the index or the option changes
                val changedInputs = composer.changed(index) or composer.changed(option)
                var rememberedValue = composer.rememberedValue()
                // A new handler is built the first time this group composes (the slot holds Empty)
                // or when the index or option has changed. Otherwise the stored handler is reused,
                // which keeps onClick stable across recompositions. Only index and option are
                // compared, so the state holders captured when the handler was built are not
                // checked again.
                if (changedInputs || rememberedValue === Composer.Empty) {
                    rememberedValue = `SlotLimitDropDownComponentKt$customDropDown$1$4$1$1$1`(
                        index, option, listState, selectedText, expanded, pickerExpanded
                    )
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                DropdownMenuItem(
                    onClick = rememberedValue as () -> Unit,
                    content = composableLambda(
                        composer,
                        646113715,
                        true,
                        `SlotLimitDropDownComponentKt$customDropDown$1$4$1$2`(option)
                    )
                )
            }
        }
    }
}
