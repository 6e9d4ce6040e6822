/*
 * Shows a jackpot amount as centred text on a full-width coloured bar whose bottom corners are
 * rounded. The bar colour comes from an optional colour int, and the function falls back to fixed
 * defaults for null or rejected values.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.velnedex.compose.theme.AppTheme
import graphics.ColorDefaults

@Composable
fun RegularJackpotText(
    jackpotValue: String,
    jackpotColour: Int?,
) {
    // A null colour uses DefaultTextColor. If building the background throws
    // IllegalArgumentException, ColorDefaults.fallback is used instead.
    val modifier = try {
        Modifier.background(Color(jackpotColour ?: DefaultTextColor))
    } catch (e: IllegalArgumentException) {
        Modifier.background(ColorDefaults.fallback)
    }

    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(bottomEnd = AppTheme.spacing, bottomStart = AppTheme.spacing))
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            jackpotValue,
            modifier = Modifier.wrapContentSize(),
            style =
            TextStyle(
                color = ColorDefaults.text,
            ),
        )
    }
}

/**
 * This value is used as the bar's background colour, not as the text colour. It is resolved once,
 * when the top-level property is first initialized.
 */
val DefaultTextColor = android.graphics.Color.parseColor("black")
