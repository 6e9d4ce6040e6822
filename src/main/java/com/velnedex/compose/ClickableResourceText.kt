package com.velnedex.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A string resource shown as text that reacts to taps; formatArg, when given, fills the string's
 * first placeholder.
 */
@Composable
fun ClickableResourceText(
    onClick: () -> Unit,
    @StringRes textRes: Int,
    formatArg: String? = null,
) {
    val text = if (formatArg == null) stringResource(textRes) else stringResource(textRes, formatArg)
    Text(text = text, modifier = Modifier.clickable(onClick = onClick))
}
