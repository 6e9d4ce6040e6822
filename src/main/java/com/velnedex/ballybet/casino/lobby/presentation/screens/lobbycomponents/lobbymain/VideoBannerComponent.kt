/*
 * Plays a video banner on the shared player from PlayerHolder, with the banner image as a
 * placeholder. The card's height is kept in saved state and starts at 100.
 * VideoBannerPlayerListener recomputes that height from the video size and sets the prepared flag
 * that hides the image. The AndroidView factory builds the player view and registers the listener.
 * The DisposableEffect removes that listener when the banner leaves composition. A tap forwards
 * only when href is non-empty, with true as the last argument.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.theme.gridX1
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.lobby.presentation.JackpotSubscriptionInputs
import app.data.model.SectionEntity
import app.player2.PlayerHolder

/**
 * Main shared composable for video banner section.
 */
@Composable
internal fun VideoBanner(
    entity: SectionEntity.VideoBannerEntity,
    inputs: JackpotSubscriptionInputs,
    playerWrapper: PlayerHolder,
    cardWidth: Int,
) {
    // The 100 dp starting height gives the card a size before the first video size event arrives.
    // rememberSaveable keeps both the height and the prepared flag across activity recreation.
    val cardHeight = rememberSaveable { mutableStateOf(100) }
    val isPlayerPrepared = rememberSaveable { mutableStateOf(false) }
    // This is a plain local, not state. The factory assigns it and the onDispose lambda reads it,
    // because both capture this variable. If the factory never ran, it stays null and nothing is
    // removed.
    var playerViewRef: Player.Listener? = null
    // With Unit as the key, the effect never restarts. Its onDispose runs only once, when the
    // banner leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            playerViewRef?.let { playerWrapper.player.removeListener(it) }
        }
    }

    // gridX1 serves as both the outer padding and the rounding of the clip.
    val cornerRadius = gridX1
    Card(
        modifier = Modifier
            .padding(PaddingValues(horizontal = cornerRadius, vertical = cornerRadius))
            .clip(RoundedCornerShape(cornerRadius))
            .clickable(
                onClick = {
                    if (entity.href.isNullOrEmpty().not()) {
                        // Only reached when href is non-empty, so the orEmpty fallback never
                        // applies here.
                        inputs.onBannerClick(
                            entity.href.orEmpty(),
                            0,
                            entity.name,
                            true,
                        )
                    }
                },
            ).background(color = Color.Transparent)
            .then(Modifier.height(cardHeight.value.dp)),
    ) {
        // The image shows until the listener sets the flag on STATE_READY. Because the flag is
        // saved, the image stays hidden after recreation.
        if (isPlayerPrepared.value.not()) {
            ImageWrapper(
                model = entity.image.orEmpty(),
                modifier = Modifier.clip(RoundedCornerShape(gridX1)),
                contentScale = ContentScale.Fit,
            )
        }

        // This runs on every recomposition and starts the shared player whenever it is not
        // playing.
        if (!playerWrapper.player.isPlaying) {
            playerWrapper.player.play()
        }

        // The factory sets the initial visibility from the current playback state. A player that
        // is already READY gets no new READY event, so without this check its view would stay
        // invisible.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = {
                val playerView = StyledPlayerView(it).apply {
                    player = playerWrapper.player
                    useController = false
                    visibility = if (Player.STATE_READY !=
                        playerWrapper.player.playbackState
                    ) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }

                val playerListener = VideoBannerPlayerListener(
                    player = playerWrapper.player,
                    cardHeight = cardHeight,
                    cardWidth = cardWidth,
                    playerView = playerView,
                    isPlayerPrepared = isPlayerPrepared,
                )
                playerWrapper.player.addListener(playerListener)
                playerViewRef = playerListener
                playerView
            },
        )
    }
}
