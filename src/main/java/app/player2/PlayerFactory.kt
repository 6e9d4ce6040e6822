package app.player2

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Makes the video players for the video banners among the lobby's sections.
 */
interface PlayerFactory {
    fun buildPlayers(data: SnapshotStateList<Any?>): ArrayList<PlayerHolder>
}
