/*
 * Captures the arguments of one AlertBase call so it can be run again with only a Composer.
 * Calling invoke forwards the stored title, message, BodyText content, three buttons, logo and
 * layout style, then the composer and the flags.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogBody
import content.DialogContent
import app.dialog.DialogButton

internal class AlertBaseLambda(
    private val title: String,
    private val message: String,
    private val content: DialogBody.BodyText,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // The Int passed to invoke is dropped. The flags come from changed with its lowest bit
        // set, so 4 becomes 5 and 5 stays 5.
        AlertBase(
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
