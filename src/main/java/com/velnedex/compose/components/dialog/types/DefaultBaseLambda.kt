/*
 * Replays a DefaultBase call with captured arguments, where content may be any DialogBody rather
 * than one fixed subtype. invoke forwards the values in constructor order and then the composer.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogBody
import content.DialogContent
import app.dialog.DialogButton

internal class DefaultBaseLambda(
    private val title: String,
    private val message: String,
    private val content: DialogBody,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // The flags come only from changed, with its lowest bit set before updateChangedFlags, so
        // 8 becomes 9. The Int passed to invoke is ignored, and no defaults value is sent.
        DefaultBase(
            title,
            message,
            content,
            primaryButton,
            secondaryButton,
            tertiaryButton,
            logo,
            buttonLayoutStyle,
            composer,
            updateChangedFlags(changed or 1)
        )

    }



}
