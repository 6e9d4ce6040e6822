/*
 * Draws the ic_ui_search_search drawable as an icon described as "Search Icon" and tinted with the
 * theme's iconTint. AppTheme.iconPadding is passed for three sides, and 0.0f is the third value
 * given to PaddingKt.j.
 */
package com.velnedex.compose.components

import E0.d_2
import com.velnedex.compose.R
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyThemeKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.a_2
import androidx.compose.ui.c_2

internal class SearchIcon : (a_2, Int) -> Unit {
    private val iconResId = R.drawable.ic_ui_search_search

    override fun invoke(composer: a_2, changed: Int) {
        // When changed and 0xb equals 2 and composer.r() is true, only composer.x() runs.
        // Otherwise the painter is loaded through d_2.a and drawn.
        if ((changed and 0xb).equals(2) && composer.r()) {
            composer.x()
        } else {
            val painter = d_2.a(iconResId, composer, 0)
            IconKt.a(
                painter,
                "Search Icon",
                PaddingKt.j(
                    c_2.a_2.b,
                    AppTheme.iconPadding,
                    AppTheme.iconPadding,
                    0.0f,
                    AppTheme.iconPadding,
                    4
                ),
                (BallyThemeKt.colors(composer).iconTint),
                composer, 440, 0
            )
        }
    }
}
