/*
 * Player state is Idle, Unavailable, or Main with sections and player holders.
 */
package app.home

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.data.model.SectionEntity
import app.player2.PlayerHolder

sealed class MediaPlayerState {
    object Idle : MediaPlayerState()
    object Unavailable : MediaPlayerState()
    /**
     * data is a SnapshotStateList, so Compose observes in-place additions and removals.
     */
    data class Main(
        val data: SnapshotStateList<SectionEntity>,
        val mediaPlayerList: List<PlayerHolder>,
    ) : MediaPlayerState()
}
