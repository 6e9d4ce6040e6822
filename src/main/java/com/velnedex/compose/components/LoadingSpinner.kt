/*
 * Shows Material's indeterminate circular progress indicator in a fixed green, centred in a Box
 * whose size and placement come entirely from the caller's modifier.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LoadingSpinner(
    modifier: Modifier,
) {
    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        val color = Color.Green
        androidx.compose.material.CircularProgressIndicator(
            modifier = Modifier.wrapContentSize(),
            color = color
        )
    }
}
