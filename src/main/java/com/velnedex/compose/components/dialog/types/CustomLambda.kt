/*
 * Replays a Custom call with a captured title, message, three buttons, logo, dismissible flag and
 * a composable content lambda. No layout style is stored; invoke passes content right after
 * dismissible, then the composer and the flags.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogContent
import app.dialog.DialogButton

internal class CustomLambda(
    private val title: String,
    private val message: String,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val dismissible: Boolean,
    private val content: ComposableLambdaImpl,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // The Int given to invoke is not used. changed gets its lowest bit set before
        // updateChangedFlags, so 0 becomes 1 and 3 stays 3.
        Custom(
            title,
            message,
            primaryButton,
            secondaryButton,
            tertiaryButton,
            logo,
            dismissible,
            content,
            composer,
            updateChangedFlags(changed or 1)
        )

    }

    init{ DialogButtonLayoutStyle.SecondaryPrimaryUnderlined }


}
