/*
 * Replays a Default call whose content is a DialogBody.RichText, with no icon and no defaults
 * value. invoke forwards the captured values and ignores its own Int.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogBody
import content.DialogContent
import app.dialog.DialogButton

internal class DefaultLambda6(
    private val title: String,
    private val message: String,
    private val content: DialogBody.RichText,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // The RichText static type of content takes part in choosing which Default overload Kotlin
        // resolves here, so changing that field's type affects the call target. changed has bit 0
        // set, so 12 becomes 13.
        Default(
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
