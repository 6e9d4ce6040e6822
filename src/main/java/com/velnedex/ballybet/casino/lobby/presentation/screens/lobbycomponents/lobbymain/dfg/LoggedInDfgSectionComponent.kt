/*
 * Draws the logged-in DFG section as a column: an optional title, then one of three content
 * shapes. The shape depends on how many DFG games are available and how many are in progress.
 * Layout options come from the entity when its layout is SectionLayout.DFG and fall back to the
 * defaults in DfgSectionComponent otherwise.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.dfg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.data.model.GameEntity
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.CarouselCasinoGamesComponent
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.CasinoGamesComponent
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.slide.SetSlideSection

@Composable
fun SetLoggedInDfgSection(
    entity: SectionEntity.DFGSectionEntity,
    inputs: JackpotSubscriptionInputs,
    enabled: Boolean,
    height: Float,
) {
    val layout = entity.layout as? SectionLayout.DFG
    val slideOptions = (layout?.slideLayout ?: defaultGridOptions)
    val sectionOptions = (layout?.gamesLayout ?: defaultSectionOptions)
    // Only DfgGameEntity items count toward the branch choice. Null games leaves both lists empty,
    // and a game flagged both available and in progress lands in both lists.
    val dfgEntities = entity.games?.filterIsInstance<GameEntity.DfgGameEntity>()
    val dfgOpportunityEntities = dfgEntities?.filter { it.isAvailable } ?: emptyList()
    val dfgInProgressEntities = dfgEntities?.filter { it.isInProgress } ?: emptyList()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        entity.title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = GameThemeConstants.largeSpacing.dp),
                style = MaterialTheme.typography.h6
            )
        }
        // Zero in progress with at least one available shows the slides, then a carousel of every
        // visible game of any type. If neither list has entries, or two or more are in progress
        // with none available, no branch matches and only the title is drawn.
        if (dfgInProgressEntities.isEmpty() && dfgOpportunityEntities.isNotEmpty()) {
            // available opportunities
            entity.slides?.let { SetSlideSection(slideOptions, it, null, inputs, enabled, height.dp) }
            entity.games?.filter { it.isVisible }
                ?.let { CarouselCasinoGamesComponent(sectionOptions, it, inputs, enabled, width = height) }
        } else if (dfgInProgressEntities.size == 1 && dfgOpportunityEntities.isEmpty()) {
            // in progress
            val inProgressEntities = dfgInProgressEntities.filter { it.isVisible}
            // Exactly one in-progress game and no available games shows that game alone, unless it
            // is hidden, in which case an empty list is passed.
            CasinoGamesComponent(inProgressEntities, inputs, height, 0)
        } else if (dfgInProgressEntities.isNotEmpty() && dfgOpportunityEntities.isNotEmpty()) {
            // in progress & available opportunities
            val inProgressAndAvailableEntities = (dfgInProgressEntities + dfgOpportunityEntities).filter { it.isVisible }
            // In-progress games come first, then available ones, and a game found in both lists
            // shows twice. The height value is passed as the carousel width.
            CarouselCasinoGamesComponent(sectionOptions, inProgressAndAvailableEntities, inputs, enabled, width = height)
        }
    }
}
