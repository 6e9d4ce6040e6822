/*
 * Adapts a BingoXmppManager to the BingoDataSource interface, forwarding every call and the update
 * flow straight to that one manager instance.
 */
package app.bingo.xmpp

import app.bingo.websocket.BingoUpdate
import bingoxmpp.BingoXmppManager
import bingodata.BingoDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Delegate class to encapsulate the [BingoXmppManager].
 */
class BingoXmppDelegate(private val bingoXmppManager: BingoXmppManager) : BingoDataSource {

    override fun getBingoUpdate(): Flow<BingoUpdate> = bingoXmppManager.bingoUpdate

    override fun register() = bingoXmppManager.register()

    /**
     * The flag passes through unchanged; the manager decides what it means.
     */
    override fun setUpXmppEvents(try4Bingo: Boolean) = bingoXmppManager.setUpXmppEvents(try4Bingo)
}
