package app.player2

import com.google.android.exoplayer2.ExoPlayer

/**
 * Holds the ExoPlayer that it is given.
 */
class PlayerHolder(exoPlayer: ExoPlayer) {
    val player: ExoPlayer = exoPlayer
}
