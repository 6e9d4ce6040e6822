/*
 * Replays a Default call whose third argument is a String subtitle; it is the Default counterpart
 * of AlertLambda1. All values are captured at construction, and invoke ignores its own Int.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogContent
import app.dialog.DialogButton

internal class DefaultLambda1(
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

        // A String subtitle plus a trailing defaults Int selects this Default overload. defaults
        // is forwarded as stored, and changed has bit 0 set, so 6 becomes 7 and 7 stays 7.
        Default(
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
