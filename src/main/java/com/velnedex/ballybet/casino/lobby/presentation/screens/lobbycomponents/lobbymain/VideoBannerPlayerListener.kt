/*
 * Turns player events into Compose state for the video banner. On STATE_READY it shows the player
 * view and marks the player prepared. When the video size changes, it resumes playback and resizes
 * the card to the video's aspect ratio.
 */
package com.velnedex.ballybet.casino.lobby.presentation.screens.lobbycomponents.lobbymain

import android.view.View
import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize

/**
 * Player listener for video banner section to handle video playback events.
 */
internal class VideoBannerPlayerListener(
    private val player: ExoPlayer,
    private val cardHeight: MutableState<Int>,
    private val cardWidth: Int,
    private val playerView: StyledPlayerView,
    private val isPlayerPrepared: MutableState<Boolean>,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (Player.STATE_READY == playbackState) {
            playerView.visibility = View.VISIBLE
            isPlayerPrepared.value = true
        }
        // prepare is called on every playback state change, READY included, not only on the first
        // one.
        player.prepare()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (!player.isPlaying) {
            player.play()
        }
        with(videoSize) {
            // The zero check avoids dividing by zero. The height keeps the video's ratio at
            // cardWidth in integer math: for 1920x1080 at cardWidth 360, 360*1080/1920 gives 202.
            if (width != 0) {
                cardHeight.value = cardWidth * height / width
            }
        }
    }
}
