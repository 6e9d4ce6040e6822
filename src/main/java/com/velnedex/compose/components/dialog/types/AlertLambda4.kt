/*
 * Replays an Alert call that takes both the icon and the message as resource ids, plus a defaults
 * value. invoke forwards the captured values and ignores its own Int.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import content.DialogContent
import app.dialog.DialogButton

internal class AlertLambda4(
    private val iconResId: Int,
    private val title: String,
    private val messageResId: Int,
    private val primaryButton: DialogButton,
    private val secondaryButton: DialogButton,
    private val tertiaryButton: DialogButton,
    private val logo: DialogContent,
    private val buttonLayoutStyle: DialogButtonLayoutStyle,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        // Because messageResId is an Int rather than a String, this resolves to a different Alert
        // overload than the one AlertLambda3 calls. defaults goes through untouched after the
        // flags, which are changed with bit 0 set, so 6 becomes 7.
        Alert(
            iconResId,
            title,
            messageResId,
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
