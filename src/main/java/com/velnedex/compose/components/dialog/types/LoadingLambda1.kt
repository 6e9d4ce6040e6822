/*
 * Replays a Loading call with an icon resource id and a message. The constructor takes changed
 * second, but invoke passes it last with its lowest bit set, so 2 becomes 3.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class LoadingLambda1(
    private val iconResId: Int,
    private val changed: Int,
    private val message: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {

        Loading(
            iconResId,
            message,
            composer,
            updateChangedFlags(changed or 1)
        )

    }



}
