package app.bingo

import bingomanager.BingoXmppManager2
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The casino shell's hold on the bingo lobby's XMPP connection: connected while the casino is
 * active, closed when it stops being active.
 */
@Singleton
class BingoTimer @Inject constructor(
    private val bingoXmppManager: BingoXmppManager2
) {
    private var active = false

    fun setActive(active: Boolean) {
        if (active == this.active) return
        this.active = active
        if (active) bingoXmppManager.connect(false) else bingoXmppManager.disconnect()
    }
}
