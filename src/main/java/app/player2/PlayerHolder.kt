package app.player2

import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.k_2

/**
 * Holds the player under the j_2 type while taking a k_2 instance.
 */
class PlayerHolder(exoPlayer: k_2) {
    val player: j_2 = exoPlayer
}
