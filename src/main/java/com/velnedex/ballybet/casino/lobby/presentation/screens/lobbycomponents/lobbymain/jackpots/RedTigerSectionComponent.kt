/*
 * Draws a Red Tiger jackpot section: a dark rounded panel with the provider logo on top and a
 * wrapping row of one jackpot tile per entry in entity.jackpots, followed by a game carousel.
 * Every tile and the carousel get the same JackpotSubscriptionInputs object. The carousel is
 * emitted after the panel, not inside it, so the caller's layout decides how the two stack.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.jackpots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain.game.CarouselCasinoGamesComponent
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.AppTheme
import app.data.model.SectionEntity
import ui.jackpot.localizeJackpotName
import games.jackpot.RedTigerJackpot as RedTigerJackpotModel
import androidx.compose.ui.unit.dp
import app.lobby.presentation.JackpotSubscriptionInputs
import app.theme.GameThemeConstants

/**
 * The opt-in is needed because FlowRow is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SetRedTigerSection(
    entity: SectionEntity.RedTigerJackpotEntity,
    inputs: JackpotSubscriptionInputs,
    screenEnabled: Boolean,
    topGap: Float,
) {
    // Padding comes before clip, so it acts as an outer margin. Clip comes before background, so
    // the dark fill takes the rounded corners even though its own shape is RectangleShape.
    Box(
        modifier =
        Modifier
            .padding(GameThemeConstants.mediumSpacing.dp)
            .clip(RoundedCornerShape(AppTheme.spacing))
            .fillMaxWidth()
            .background(Color(android.graphics.Color.parseColor("#041121")), shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
            Modifier
                .padding(
                    vertical = AppTheme.spacing,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo fills 70% of the width that is left after the horizontal spacing on each
            // side.
            ImageWrapper(
                model = entity.redTigerLogo,
                modifier =
                Modifier
                    .padding(
                        horizontal = AppTheme.spacing,
                    ).fillMaxWidth(0.7f),
            )
            // Tiles wrap onto new lines when they do not fit, and each line is aligned to the
            // start.
            FlowRow(
                modifier =
                Modifier
                    .padding(
                        start = AppTheme.spacing,
                        top = AppTheme.spacing,
                        end = AppTheme.spacing,
                    ).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                entity.jackpots.forEach {
                    // Every jackpot in this entity must be a RedTigerJackpotModel, or this cast
                    // throws ClassCastException and the section fails to compose.
                    val redTigerJackpot = it as RedTigerJackpotModel

                    // The raw jackpotName is passed as well as the localized title, so the tile
                    // gets both the display text and the original name.
                    RedTigerJackpot(
                        inputs = inputs,
                        title = localizeJackpotName(redTigerJackpot.jackpotName),
                        jackpotName = redTigerJackpot.jackpotName,
                        jackpotAmount = redTigerJackpot.jackpotValue,
                        jackpotCountDownTimerValue = redTigerJackpot.jackpotCountDownTimerValue,
                    )
                }
            }
        }
    }
    // The carousel shows entity.games in entity.layout and is only treated as visible when
    // screenEnabled is true. topGap is passed through unchanged as width.
    CarouselCasinoGamesComponent(
        layout = entity.layout,
        games = entity.games,
        gameInputs = inputs,
        isVisibleSection = screenEnabled,
        gameSpacing = GameThemeConstants.mediumSpacing,
        width = topGap,
    )
}
