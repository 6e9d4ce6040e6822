/*
 * Draws a small subtitle centered inside a dialog column, in the secondary color, after passing
 * the raw string through toAnnotatedString.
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
import textformat.toAnnotatedString

@Composable
fun ColumnScope.SmallSubtitle(subTitle: String) {
    // Compared with SubTitleWithHeader, this text goes through toAnnotatedString, uses
    // spacingLarge rather than spacingExtraLarge above, and uses subtitle2 forced to normal
    // weight. The align call is available only because this is a ColumnScope extension.
    Text(
        text = toAnnotatedString(subTitle),
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = AppTheme.spacingLarge,
                end = 0.dp,
                bottom = AppTheme.spacingSmall
            )
            .align(Alignment.CenterHorizontally),
        color = MaterialTheme.colors.secondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.Normal)
    )
}
