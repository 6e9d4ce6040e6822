/*
 * Draws the trailing icons of a search field. When a TrailingIconConfig is given, i_2.a shows an
 * icon whose drawable and description follow isVisible, and clicking it flips isVisible. A
 * ClearFieldIcon always follows and is visible only while queryText has characters; clicking it
 * empties queryText and sends a new TextFieldValue() to onValueChange. Both click lambdas are
 * cached in the composer and rebuilt only when their inputs change.
 */
package com.velnedex.compose.components

import E0.d_2
import E0.g_2
import M.f_2
import Q.Z_2
import app.ui.buttons.TrailingIconConfig
import com.velnedex.compose.ClearFieldIcon
import androidx.compose.material.ColorsKt
import androidx.compose.material.IconKt
import androidx.compose.material.i_2
import androidx.compose.runtime.a_2
import androidx.compose.ui.text.input.TextFieldValue

internal class TrailingIconSlot(
    private val state: TrailingIconConfig?,
    private val queryText: Z_2<String>,
    private val onValueChange: (TextFieldValue) -> Unit,
) : (a_2, Int) -> Unit {

    override fun invoke(composer: a_2, changed: Int) {
        if ((changed and 0xb).equals(2) && composer.r()) {
            composer.x()
        } else {
            // This group, closed by the composer.B after the if block, opens whether state is null
            // or not. A null state only leaves the group empty.
            composer.J(-597902116)
            val empty = a_2.a_3.a
            val iconConfig = state
            if (iconConfig != null) {
                val isVisible = iconConfig.isVisible
                // When isVisible.value is true, iconContentDescription and iconDrawable are
                // chosen; when it is false, the Hidden variants are chosen. So one toggle starting
                // from true switches to the hidden drawable and description.
                val contentDescription = g_2.a(
                    if (isVisible.value) iconConfig.iconContentDescription else iconConfig.iconHiddenContentDescription,
                    composer
                )
                val painter = d_2.a(
                    if (isVisible.value) iconConfig.iconDrawable else iconConfig.iconHiddenDrawable,
                    composer,
                    0
                )
                composer.J(-597881716)
                val configChanged = composer.I(iconConfig)
                var toggle = composer.f()
                // The toggle is rebuilt only when composer.I reports iconConfig as changed or the
                // stored value is the one held in empty. It reads isVisible from iconConfig each
                // time it runs.
                if (configChanged || toggle === empty) {
                    // switches between the visible and the hidden icon
                    toggle = {
                        val visible = iconConfig.isVisible
                        visible.value = !visible.value
                    }
                    composer.C(toggle)
                }
                composer.B()
                i_2.a(
                    toggle as () -> Unit,
                    null,
                    false,
                    null,
                    Y.a_2.c(
                        1028082222,
                        composer,
                        { composeInternal: a_2, changedInternal: Int ->
                            if ((changedInternal and 0xb).equals(2) && composeInternal.r()) {
                                composeInternal.x()
                            } else {
                                val tint = iconConfig.iconTint
                                composeInternal.J(85314430)
                                // A non-null iconTint is used through its field a. Otherwise the
                                // color comes from i() on the f_2 read through ColorsKt.a.
                                val color = if (tint == null) {
                                    (composeInternal.s(ColorsKt.a) as f_2).i()
                                } else {
                                    tint.a
                                }
                                composeInternal.B()
                                IconKt.a(
                                    painter,
                                    contentDescription,
                                    null,
                                    color,
                                    composeInternal,
                                    8,
                                    4
                                )
                            }
                        }
                    ),
                    composer,
                    24576,
                    14
                )
            }
            composer.B()

            // hasText is read on each run, so the clear icon's visibility follows queryText. For
            // example, "ab" gives true.
            val hasText = queryText.value.length > 0
            composer.J(-597867392)
            // The clear lambda is rebuilt when queryText or onValueChange is reported changed.
            // When clicked, it resets queryText before onValueChange receives the new
            // TextFieldValue().
            val clearChanged = composer.I(queryText) or composer.I(onValueChange)
            var clear = composer.f()
            if (clearChanged || clear === empty) {
                clear = {
                    queryText.value = ""
                    onValueChange(
                        TextFieldValue()
                    )
                }
                composer.C(clear)
            }
            composer.B()
            ClearFieldIcon(
                visible = hasText,
                modifier = null,
                onClick = clear as () -> Unit,
                composer = composer,
                changed = 0,
                changed1 = 2,
            )
        }
    }
}
