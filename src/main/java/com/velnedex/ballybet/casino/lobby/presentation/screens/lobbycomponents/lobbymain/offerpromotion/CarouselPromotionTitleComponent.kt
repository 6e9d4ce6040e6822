/*
 * Shows a promotions section's title as an h5 heading, at the top-start of a column with large top
 * spacing.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.offerpromotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.model.SectionEntity
import androidx.compose.ui.unit.dp
import app.theme.GameThemeConstants

@Composable
fun CarouselPromotionTitle(entity: SectionEntity.PromotionsWrapperEntity) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title leaves the column empty, so neither the heading nor its top spacing
        // appears.
        entity.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = GameThemeConstants.largeSpacing.dp),
                style = MaterialTheme.typography.h5
            )
        }
    }
}
