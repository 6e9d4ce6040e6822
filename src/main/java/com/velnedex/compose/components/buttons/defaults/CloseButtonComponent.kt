/*
 * Draws a clickable close icon that runs the caller's callback when tapped, with a localized
 * content description. The size argument becomes padding around the icon rather than its size.
 */
package com.velnedex.compose.components.buttons.defaults

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnedex.compose.R

@Composable
fun CloseButtonComponent(
    modifier: Modifier,
    callback: () -> Unit,
    tint: Color,
    size: Float = 1.0f,
    backgroundColor: Color = Color.Transparent,
) {
    IconButton(
        onClick = { callback() },
        modifier = modifier,
        content = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.sv_gen_account_close_btn),
                modifier = Modifier.padding(size.dp).background(backgroundColor),
                tint = tint
            )
        }
    )
}
