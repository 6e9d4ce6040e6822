/*
 * Replays a Loading call with a String title and message. changed is the first constructor
 * parameter but goes last in the call, with bit 0 set so that 4 becomes 5.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class LoadingLambda3(
    private val changed: Int,
    private val title: String,
    private val message: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        Loading(
            title,
            message,
            composer,
            updateChangedFlags(changed or 1)
        )

    }



}
