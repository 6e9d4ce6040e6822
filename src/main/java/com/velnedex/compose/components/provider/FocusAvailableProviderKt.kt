/*
 * Gives content false on the first composition, then true once the launched effect runs, which
 * triggers a recomposition.
 */
package com.velnedex.compose.components.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun FocusAvailableProvider(content: @Composable (Boolean) -> Unit) {
    var focusAvailable by remember { mutableStateOf(false) }

    // With the Unit key, the effect runs once each time this enters composition.
    LaunchedEffect(Unit) {
        focusAvailable = true
    }

    content(focusAvailable)
}
