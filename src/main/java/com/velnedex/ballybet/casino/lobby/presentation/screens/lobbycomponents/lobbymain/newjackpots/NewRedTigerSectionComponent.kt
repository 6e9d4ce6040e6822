/*
 * Builds a full-size, midnight-colored section with a logo on top and, below it, a row split into
 * two columns of equal weight. The left column shows one NewRedTigerJackpot for each entry in
 * entity.jackpots. The right column passes the entity's layout and games to
 * NewJackpotGamesGrid.layoutGames. The same inputs object feeds both the jackpot rows and the game
 * grid.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.newjackpots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import ui.jackpot.localizeJackpotName
import androidx.compose.ui.unit.dp
import games.jackpot.RedTigerJackpot
import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants
import app.data.model.SectionEntity.RedTigerJackpotEntity

@Composable
fun SetNewRedTigerSection(
    entity: RedTigerJackpotEntity,
    inputs: JackpotSubscriptionInputs,
    shouldShowAnimation: Boolean,
    padding: Float
) {
    Box(modifier = Modifier.fillMaxSize().background(Color(GameThemeConstants.midnightColor), RectangleShape)) {
        Column(modifier = Modifier.padding(top = AppTheme.sectionTopPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            ImageWrapper(
                model = entity.redTigerLogo,
                modifier = Modifier.fillMaxWidth(0.8F).padding(bottom = AppTheme.logoBottomPadding))
            // Parent view for Jackpot and Games View
            Row(modifier = Modifier.padding(start = AppTheme.contentPadding, bottom = AppTheme.contentPadding).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically) {
                // Both columns use weight(1F), so the row's width is shared equally between the
                // jackpots and the games.
                Column(modifier = Modifier.fillMaxWidth().weight(1F)) {
                    entity.jackpots.forEach {
                        // Each element is cast to RedTigerJackpot; an element of any other type
                        // throws ClassCastException here.
                        val jackpot = it as RedTigerJackpot
                        // The localized name is used only as the display title, while
                        // jackpot.jackpotName is passed on unchanged as the subscription key.
                        val jackpotName = localizeJackpotName(jackpot.jackpotName)
                        NewRedTigerJackpot(
                            inputs = inputs,
                            title = jackpotName,
                            jackpotName = jackpot.jackpotName,
                            jackpotAmount = jackpot.jackpotValue,
                            jackpotCountDownTimerValue = jackpot.jackpotCountDownTimerValue
                        )
                        // The spacer follows every jackpot, including the last, so the column
                        // always ends with a gap.
                        Spacer(Modifier.height(AppTheme.contentPadding))
                    }
                }
                // Games View list
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1F)
                ) {
                    // The padding is halved and smallSpacing is used as the spacing, so
                    // layoutGames gets a left padding of padding/2 - 4*smallSpacing (with padding
                    // 40 and spacing 2, that gives 20 - 8 = 12). No jackpot inputs are passed for
                    // the grid items. entity.layout must be SectionLayout.Carousel, or the cast
                    // inside layoutGames throws.
                    NewJackpotGamesGrid.layoutGames(
                        entity.layout,
                        entity.games,
                        inputs,
                        shouldShowAnimation,
                        GameThemeConstants.smallSpacing,
                        padding/2,
                        null)
                }
            }
        }
    }
}
