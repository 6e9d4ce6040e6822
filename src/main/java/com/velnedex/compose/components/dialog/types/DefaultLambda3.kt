/*
 * Replays a Default call that begins with an icon resource id and takes a String message and a
 * defaults value. invoke uses only the captured values and ignores its own Int argument.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogContent
import app.dialog.DialogButton

internal class DefaultLambda3(
    private val iconResId: Int,
    private val title: String,
    private val message: String,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // The leading Int icon id sets this overload apart from the one DefaultLambda1 calls.
        // changed gets its lowest bit set before updateChangedFlags, so 10 becomes 11, and
        // defaults follows unchanged.
        Default(
            iconResId,
            title,
            message,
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
