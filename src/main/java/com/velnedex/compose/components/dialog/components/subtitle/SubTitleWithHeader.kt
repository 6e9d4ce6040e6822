/*
 * Draws a prominent subtitle as bold h5 text in the secondary color, centered in the calling
 * column, with extra-large space above and small space below.
 */
package com.velnedex.compose.components.dialog.components.subtitle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.AppTheme

@Composable
fun ColumnScope.SubTitleWithHeader(subTitle: String) {
    // The string is shown as it is, without the toAnnotatedString step that SmallSubtitle uses.
    // Horizontal padding is zero, so only the parent column limits the width.
    Text(
        text = subTitle,
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = AppTheme.spacingExtraLarge,
                end = 0.dp,
                bottom = AppTheme.spacingSmall
            )
            .align(Alignment.CenterHorizontally),
        color = MaterialTheme.colors.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
    )
}
