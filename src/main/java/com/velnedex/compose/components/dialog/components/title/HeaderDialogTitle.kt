/*
 * Renders a header-style dialog title as a full-width band holding one large centered h3 line in
 * the onSurface color.
 */
package com.velnedex.compose.components.dialog.components.title

import dialog.DialogCustomBody
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors

@Composable
internal fun HeaderDialogTitle(
    title: DialogCustomBody.HeaderTitle
) {
    // The background comes from ballyColors.material.surface, not from the
    // MaterialTheme.colors.surface that DefaultDialogTitle uses. padding(x, y) puts spacingLarge
    // on all four sides. It comes after the background, so the band color also covers the padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ballyColors.material.surface, RectangleShape)
            .padding(AppTheme.spacingLarge, AppTheme.spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centering works as in the default title: fillMaxWidth together with TextAlign.Center
        // places the line in the middle, even though the column aligns its children to Start.
        Text(
            text = title.text,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3.copy(color = MaterialTheme.colors.onSurface)
        )
    }
}
