/*
 * Renders the default dialog title as a full-width band in the surface color, holding one centered
 * h5 line in the secondary color.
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

@Composable
internal fun DefaultDialogTitle(
    title: DialogCustomBody.DefaultTitle
) {
    // The top padding depends on the subtitle. When title.subtitle is null it is
    // spacingExtraLarge, and otherwise it is spacingMedium. The sides use spacingLarge and the
    // bottom uses spacingMedium. Padding comes after background in the chain, so the surface color
    // also fills the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RectangleShape)
            .padding(
                start = AppTheme.spacingLarge,
                top = if (title.subtitle == null) AppTheme.spacingExtraLarge else AppTheme.spacingMedium,
                end = AppTheme.spacingLarge,
                bottom = AppTheme.spacingMedium,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns its children to Start, so the text is centered by fillMaxWidth plus
        // TextAlign.Center. The align(CenterHorizontally) call changes nothing once the text fills
        // the width.
        Text(
            text = title.text,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5.copy(color = MaterialTheme.colors.secondary)
        )
    }
}
