/*
 * Holds one composable lambda for the deposit button's row content, created once when the object
 * loads and exposed as a @JvmField. On each run it either keeps its earlier output or emits a
 * string-resource label. That label's colour and style come from the Colors and Typography
 * consumed from the composition.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import com.velnedex.compose.theme.AppTheme

object ComposableSingletonsSlotLimitDepositButtonComponentKt {

    // Content of the deposit button: a text label with vertical padding
    @JvmField
    val depositButton: ComposableLambdaImpl = ComposableLambdaImpl(759506853, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Skipping happens only when the flags show unchanged inputs, no forced
                // recomposition, and a composer that is skipping. The RowScope receiver is never
                // used.
                composer.skipToGroupEnd()
            } else {
                // The theme values are consumed on each run rather than captured, so the label
                // follows whatever theme encloses the button.
                TextKt.b(
                    StringResources_androidKt.stringResource(2131951776, composer),
                    PaddingKt.h(Modifier, 0.0f, AppTheme.textVerticalPadding, 1),
                    (composer.consume(ColorsKt.a) as Colors).k(),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyKt.b) as Typography).e,
                    composer, 0, 0, 65528
                )
            }
        })
}
