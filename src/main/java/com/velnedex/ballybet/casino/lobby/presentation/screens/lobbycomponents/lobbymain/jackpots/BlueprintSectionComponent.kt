/*
 * Builds a blueprint jackpot section as a padded, rounded box. Behind everything sits the cropped
 * blueprint logo, and a column laid over it holds a fixed title, a wrapping row of
 * BlueprintJackpot tiles and a games carousel. The logo is the box's only normally sized child, so
 * it sets the box size, and the overlay column is matched to that size. Each jackpot is paired by
 * position with an icon URL from jackpotIconList. Its localized name is shown as the title, while
 * its raw name goes to BlueprintJackpot as jackpotName. The same inputs and parentWidth flow down
 * to both the tiles and the carousel.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots

import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants
import com.velnedex.ballybet.R
import ui.jackpot.localizeJackpotName
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.model.SectionLayout
import app.data.model.SectionEntity
import games.jackpot.BlueprintJackpot as BlueprintJackpotModel
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.CarouselCasinoGamesComponent
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SetBlueprintSection(
    entity: SectionEntity.BlueprintJackpotEntity,
    inputs: JackpotSubscriptionInputs,
    unVisibleGameTitle: Boolean,
    parentWidth: Float
) {
    // Padding comes before clip in the chain, so the rounded clip applies inside the outer
    // spacing.
    Box(
        modifier = Modifier
            .padding(GameThemeConstants.mediumSpacing.dp)
            .clip(RoundedCornerShape(AppTheme.sectionSpacing))
            .wrapContentSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The entity's layout must be SectionLayout.Carousel. Any other layout throws
        // ClassCastException here.
        val carouselSection = entity.layout as SectionLayout.Carousel
        // Falls back to a default tile height when the carousel has no tile info
        val aspectRatio = carouselSection.carousel.customs?.size?.height ?: 180f
        // The cap is the tile height plus 70 plus 120, so the 180f fallback gives 370, which is
        // applied as dp to the logo.
        val maxHeight = aspectRatio + 70 + 120
        // The logo fills the available width, and its height is limited to maxHeight dp.
        val logoModifier = Modifier.heightIn(max = maxHeight.dp).fillMaxSize()
        ImageWrapper(
            model = entity.blueprintLogo,
            modifier = logoModifier,
            contentScale = ContentScale.Crop)

        // matchParentSize sizes the column to the box only after the logo has been measured, so
        // the overlay never grows the box. SpaceBetween pins the title to the top and the carousel
        // to the bottom.
        Column(
            modifier = Modifier.matchParentSize().padding(vertical = AppTheme.sectionSpacing),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.blueprint_jackpots_title),
                color = Color.White,
                fontSize = GameThemeConstants.shortDelay.sp,
                fontWeight = FontWeight.Bold
            )
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The index chooses the icon and is also passed as displayIndex, which decides
                // each tile's top or bottom spacing.
                entity.jackpots.forEachIndexed { jackpotIndex, item ->
                    val jackpot = item as BlueprintJackpotModel
                    // jackpotIconList must have at least as many entries as jackpots. A shorter
                    // list throws IndexOutOfBoundsException at the first missing index.
                    val jackpotImage = entity.jackpotIconList[jackpotIndex]
                    val formattedTitle = localizeJackpotName(jackpot.jackpotName)
                    BlueprintJackpot(
                        inputs = inputs,
                        title = formattedTitle,
                        jackpotName = jackpot.jackpotName,
                        jackpotAmount = jackpot.jackpotValue,
                        imageUrl = jackpotImage,
                        displayIndex = jackpotIndex,
                        parentWidth = parentWidth
                    )
                }
            }

            // The carousel receives the uncast layout, the section's games, the shared inputs, the
            // title-visibility flag, mediumSpacing and parentWidth.
            CarouselCasinoGamesComponent(
                entity.layout,
                entity.games,
                inputs,
                unVisibleGameTitle,
                GameThemeConstants.mediumSpacing,
                parentWidth
            )
        }
    }
}
