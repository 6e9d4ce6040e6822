package app.player

import app.player2.PlayerHolder
import com.google.android.exoplayer2.d_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.w_2
import disposal.DisposableAction
import kotlin.jvm.internal.Ref

class PlayerResetAction(
    private val playerHolder: PlayerHolder,
    private val pendingItemRef: Ref.ObjectRef<w_2.c_2?>
) : DisposableAction {
    /**
     * Calls g() on the player before handing over any pending item, so the reset happens first.
     */
    override fun dispose() {
        (playerHolder.player as d_2).g()
        val item = pendingItemRef.element
        // A null pending item means nothing is handed to the player after the reset.
        if (item != null) {
            (playerHolder.player as k_2).r(item)
        }
    }
}
