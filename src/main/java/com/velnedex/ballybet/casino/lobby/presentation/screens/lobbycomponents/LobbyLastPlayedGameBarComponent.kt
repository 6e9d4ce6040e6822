/*
 * Draws the last-played-game bar inside the lobby column, but only when the entity carries a game.
 * Each style value comes from the optional bar configuration, with a fallback when it is missing.
 * The three callbacks pass dismiss, resume and launch to the jackpot inputs, using the game's
 * name.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents

import app.lobby.presentation.JackpotSubscriptionInputs
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.data.model.LastPlayedGameBarEntity
import com.velnedex.compose.components.LastPlayedGameBar
import com.velnedex.compose.theme.paddingDefault

@Composable
fun ColumnScope.LobbyLastPlayedGameBarComponent(
    lastPlayedGameEntity: LastPlayedGameBarEntity,
    inputs: JackpotSubscriptionInputs
) {
    // run makes the game the receiver, so this.title and this.name below belong to the game, not
    // the entity; a null game emits nothing.
    lastPlayedGameEntity.gameEntity?.run {
        val gcfg = lastPlayedGameEntity.gameBarConfiguration
        // A null configuration falls back to white colours, zero sizes and a spacer width of 1, so
        // the bar gets a height of 0f; the corner radius is used both for the clip shape and as
        // the bar's own Float parameter.
        LastPlayedGameBar(
            Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(1f)
                .padding(paddingDefault)
                .clip(RoundedCornerShape(gcfg?.cornerRadius ?: 0)),
            gcfg?.backgroundColor ?: "#FFFFFF",
            gcfg?.height?.toFloat() ?: 0f,
            gcfg?.imageWidth?.toFloat() ?: 0f,
            gcfg?.titleTextColor ?: "#FFFFFF",
            gcfg?.descTextColor ?: "#FFFFFF",
            gcfg?.crossColor ?: "#FFFFFF",
            gcfg?.cornerRadius?.toFloat() ?: 0f,
            gcfg?.crossSize?.toFloat() ?: 0f,
            gcfg?.spacerWidth ?: 1,
            this.title ?: "",
            this.fullImageUrl,
            { inputs.onDismissLastPlayedGame() },
            {
                // A missing gameMode counts as true when resuming.
                inputs.lastPlayedGameBarResumeGameOnClick(this.name, lastPlayedGameEntity.gameMode ?: true)
            },
            {
                // Launching passes only the game name, with no mode.
                inputs.onGameLaunched(this.name)
            },
        )
    }
}
