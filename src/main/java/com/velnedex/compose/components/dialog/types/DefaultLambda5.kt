/*
 * Replays a Default call that begins with an icon resource id and takes a DialogBody where
 * DefaultLambda3 takes a message String. invoke forwards the captured values and ignores its own
 * Int argument.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogBody
import content.DialogContent
import app.dialog.DialogButton

internal class DefaultLambda5(
    private val iconResId: Int,
    private val title: String,
    private val content: DialogBody,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // The DialogBody third argument selects a different Default overload from the one
        // DefaultLambda3 calls with a String. The flags are changed with bit 0 set, so 0 becomes
        // 1, and defaults is passed last as stored.
        Default(
            iconResId,
            title,
            content,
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
