/*
 * Holds one title-bar icon lambda, created once and exposed as a @JvmField. It takes no
 * parameters, so it checks only its changed flags before it either skips or emits the icon with a
 * content description.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.StringResources_androidKt
import com.velnedex.compose.theme.BallyThemeKt
import icons.IconVectors

object ComposableSingletonsSlotLimitTitleBarComponentKt {

    // Icon shown in the title bar, tinted with the theme colour
    @JvmField
    val titleBar: ComposableLambdaImpl = ComposableLambdaImpl(1930564701, false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The tint comes from currentBallyTheme rather than the material Colors the button
                // labels read.
                IconKt.b(
                    IconVectors.titleBarIcon(),
                    StringResources_androidKt.stringResource(2131951710, composer),
                    null,
                    BallyThemeKt.currentBallyTheme(composer).colors.iconTint(),
                    composer, 0, 4
                )
            }
        })
}
