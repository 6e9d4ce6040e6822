/*
 * Replays an Alert call that starts with an icon resource id and takes the message as a String.
 * invoke ignores its own Int argument and uses the captured values instead.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogContent
import app.dialog.DialogButton

internal class AlertLambda3(
    private val iconResId: Int,
    private val title: String,
    private val message: String,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // Unlike AlertLambda4, no defaults value is passed, so an Alert overload that ends with
        // the flags is selected. Those flags are changed with its lowest bit set, so 2 becomes 3.
        Alert(
            iconResId,
            title,
            message,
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
