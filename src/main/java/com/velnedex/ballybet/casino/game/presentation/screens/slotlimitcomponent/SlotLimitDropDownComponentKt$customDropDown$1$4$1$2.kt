/*
 * Content of one drop-down entry, showing the option's label in the theme's secondary text colour;
 * a null label is shown as empty text.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import com.velnedex.compose.theme.BallyTheme
import kotlin.jvm.internal.Lambda
import model.SlotLimitOption

internal class `SlotLimitDropDownComponentKt$customDropDown$1$4$1$2`(
    @JvmField val option: SlotLimitOption
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    /**
     * The RowScope receiver is not used, and only option decides what is drawn.
     */
    override fun invoke(DropdownMenuItem: RowScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the composer can skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = option.label ?: "",
                color = BallyTheme.colors.text.secondary
            )
        }
    }
}
