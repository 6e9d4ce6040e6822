/*
 * Centered, full-width text used for titles; when textStyle is null it falls back to a plain
 * TextStyle(), not to any theme style, so callers should pass a style for themed output.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component.dowloadpartnerappcomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TitleComponent(text: String, color: Color, textStyle: TextStyle?) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = color,
        textAlign = TextAlign.Center,
        style = textStyle ?: TextStyle()
    )
}
