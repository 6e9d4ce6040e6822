/*
 * Replays an Alert call whose third argument is a String subtitle, using every argument captured
 * at construction. invoke passes them in constructor order, then the composer, the adjusted flags
 * and defaults.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogContent
import app.dialog.DialogButton

internal class AlertLambda1(
    private val title: String,
    private val message: String,
    private val subtitle: String,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // A String third argument plus a trailing defaults Int selects the matching Alert
        // overload. defaults is passed unchanged, while changed gets its lowest bit set before
        // updateChangedFlags, so 0 becomes 1.
        Alert(
            title,
            message,
            subtitle,
            primaryButton,
            secondaryButton,
            tertiaryButton,
            logo,
            buttonLayoutStyle,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )

    }



}
