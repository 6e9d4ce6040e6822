/*
 * Draws a pill-shaped, tappable text chip in one of two color schemes and calls the caller's
 * handler when tapped.
 */
package com.velnedex.compose.components.buttons.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.ballyTypography
import app.colors.getBody1Small

@Composable
fun SuggestionButton(modifier: Modifier, text: String, isPrimary: Boolean, onClick: () -> Unit) {

    // The primary state fills with the theme's secondary color and writes in onPrimary. The other
    // state fills with the unselected suggestion background and writes in secondary, so the two
    // states trade the secondary color between fill and text.
    val backgroundColor = if (isPrimary) ballyColors.material.secondary else ballyColors.usernameSuggestionUnselectedBackground
    val textColor = if (isPrimary) ballyColors.material.onPrimary else ballyColors.material.secondary


    // Clipping to CircleShape before the rectangular background rounds the fill into a pill.
    // Because clickable follows padding, taps register only on the inner padded area.
    Text(modifier = Modifier
        .clip(CircleShape)
        .background(color = backgroundColor, shape = RectangleShape)
        .padding(all = AppTheme.smallSpacing)
        .clickable(onClick = { onClick() }),
        text = text,
        color = textColor,
        style = ballyTypography.getBody1Small()
    )
}
