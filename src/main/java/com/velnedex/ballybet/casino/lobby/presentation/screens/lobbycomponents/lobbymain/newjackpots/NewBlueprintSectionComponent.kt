/*
 * Lays out a blueprint jackpot section. A cropped background logo sits behind a row that splits
 * its width 40/60 between a column of jackpot tiles and a grid of the section's games. The section
 * entity supplies everything: its carousel layout, jackpots, per-jackpot icon URLs and games.
 * jackpotWidth sizes the tile icons and sets the grid's padding. inputs is passed to both the
 * tiles and the grid.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots

import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants
import app.data.model.SectionLayout
import app.data.model.SectionEntity
import games.jackpot.BlueprintJackpot
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import ui.jackpot.localizeJackpotName

@Composable
fun SetNewBlueprintSection(
    entity: SectionEntity.BlueprintJackpotEntity,
    inputs: JackpotSubscriptionInputs,
    gamesEnabled: Boolean,
    jackpotWidth: Float,
) {
    // The section layout must be a Carousel, or this cast throws ClassCastException.
    val carouselSectionLayout = entity.layout as SectionLayout.Carousel
    val customs = carouselSectionLayout.carousel.customs
    // The minimum box height is derived from the carousel's custom height. Without customs it uses
    // 180, giving 180*5-1050 = -150. A height of 250 gives 200 dp.
    val blueprintHeaderSize = (customs?.size?.height ?: 180f) * 5 - 1050
    Box(
        Modifier.defaultMinSize(minHeight = blueprintHeaderSize.dp),
        contentAlignment = Alignment.TopStart
    ){
    // The logo is the first child of the Box, so it is drawn beneath the row that follows.
    ImageWrapper(
        model = entity.blueprintLogo,
        modifier = Modifier.fillMaxHeight(),
        contentScale = ContentScale.Crop)
    Row(
        modifier = Modifier
            .padding(top = AppTheme.sectionPadding.dp, bottom = AppTheme.sectionPadding.dp)
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weights 0.4 and 0.6, the jackpot column gets two fifths of the row width and the
        // games grid gets the rest.
        Column(
            modifier = Modifier.fillMaxWidth(1f).weight(0.4f),
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(modifier = Modifier.height(height = AppTheme.sectionTopSpacing.dp))
            // Every jackpot must be a BlueprintJackpot, and jackpotIconList needs an entry at each
            // jackpot's index. A shorter icon list throws IndexOutOfBoundsException.
            entity.jackpots.forEachIndexed { index, jackpot ->
                val blueprintJackpot = jackpot as BlueprintJackpot
                NewBlueprintJackpot(
                    inputs = inputs,
                    title = localizeJackpotName(blueprintJackpot.jackpotName),
                    jackpotName = blueprintJackpot.jackpotName,
                    jackpotAmount = blueprintJackpot.jackpotValue,
                    imageUrl = entity.jackpotIconList[index],
                    jackpotWidth = jackpotWidth
                )
                Spacer(modifier = Modifier.height(height = AppTheme.jackpotSpacing.dp))
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(1f).weight(0.6f),
            verticalArrangement = Arrangement.Center
        ) {
            // The grid gets half of jackpotWidth as padding, so 300 gives 150. jackpotInputs is
            // null here.
            NewJackpotGamesGrid.layoutGames(
                layout = entity.layout,
                games = entity.games,
                inputs = inputs,
                shouldShowAnimation = gamesEnabled,
                spacing = GameThemeConstants.mediumSpacing,
                padding = jackpotWidth / 2,
                jackpotInputs = null
            )
        }
    }
  }
}
