/*
 * Lets code in a DialogContentScope emit any composable by invoking it directly, unchanged.
 */
package com.velnedex.compose.components.dialog.components.content

import androidx.compose.runtime.Composable
import scope.DialogContentScope

@Composable
fun DialogContentScope.render(composable: @Composable () -> Unit) {
    composable()
}
