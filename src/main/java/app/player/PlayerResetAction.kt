package app.player

import app.player2.PlayerHolder
import androidx.compose.runtime.DisposableEffectResult as DisposableAction
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref

class PlayerResetAction(
    private val playerHolder: PlayerHolder,
    private val pendingItemRef: Ref.ObjectRef<Player.Listener?>
) : DisposableAction {
    /**
     * Pauses the player before removing any pending listener, so the reset happens first.
     */
    override fun dispose() {
        playerHolder.player.pause()
        val item = pendingItemRef.element
        // A null pending item means nothing is removed from the player after the reset.
        if (item != null) {
            playerHolder.player.removeListener(item)
        }
    }
}
