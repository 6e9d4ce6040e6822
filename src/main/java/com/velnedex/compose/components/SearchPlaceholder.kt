/*
 * Shows the placeholder only while the query is empty and search is not active. In every other
 * case it draws an empty text, so the text element is always present.
 */
package com.velnedex.compose.components

import M.S_2
import Q.Z_2
import androidx.compose.material.TextKt
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.a_2

internal class SearchPlaceholder(
    private val queryText: Z_2<String>,
    private val searchActive: Z_2<Boolean>,
    private val placeholder: String
) : (a_2, Int) -> Unit {
    override fun invoke(composer: a_2, changed: Int) {
        // When changed and 0xb equals 2 and composer.r() is true, only composer.x() runs and
        // TextKt.b is not called.
        if ((changed and 0xb).equals(2) && composer.r()) {
            composer.x()
        } else {
            TextKt.b(
                if (queryText.value.length == 0 && !searchActive.value) {
                    placeholder
                } else {
                    ""
                },
                null,
                0L,
                ((composer.s(TypographyKt.b) as S_2).h).a.b,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131062
            )
        }
    }
}
