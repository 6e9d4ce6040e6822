/*
 * Holds one composable lambda for the back-to-home button's row content. It is built once, when
 * the object is first loaded, and is exposed as a @JvmField. Each run either skips or emits a
 * label from a string resource, styled from the theme values found in the composition.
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

object ComposableSingletonsSlotLimitBackToHomeButtonComponentKt {

    // Content of the "back to home" button: a text label with vertical padding
    @JvmField
    val backToHomeButton: ComposableLambdaImpl = ComposableLambdaImpl(-1206692414, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Taken only when the changed flags report unchanged inputs, no forced
                // recomposition, and a skipping composer, so the earlier output is kept.
                composer.skipToGroupEnd()
            } else {
                // Colors and Typography are read through composer.consume on every run, so a
                // different theme provided above this slot restyles the label.
                TextKt.b(
                    StringResources_androidKt.stringResource(2131951668, composer),
                    PaddingKt.h(Modifier, 0.0f, AppTheme.textVerticalPadding, 1),
                    (composer.consume(ColorsKt.a) as Colors).k(),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(TypographyKt.b) as Typography).e,
                    composer, 0, 0, 65528
                )
            }
        })
}
