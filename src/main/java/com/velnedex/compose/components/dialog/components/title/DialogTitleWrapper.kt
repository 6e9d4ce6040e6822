/*
 * Sends a DialogCustomBody to its title layout: DefaultTitle and HeaderTitle each get their own
 * composable, and any other variant draws nothing.
 */
package com.velnedex.compose.components.dialog.components.title

import dialog.DialogCustomBody
import androidx.compose.runtime.Composable

@Composable
internal fun DialogTitleWrapper(title: DialogCustomBody) {
    when (title) {
        is DialogCustomBody.DefaultTitle -> DefaultDialogTitle(title)
        is DialogCustomBody.HeaderTitle -> HeaderDialogTitle(title)
        else -> Unit
    }
}
