package app.sdk2

import com.velnedex.ballybet.casino.contracts.websocket.CasinoXmppAction
import kotlinx.coroutines.flow.Flow

/**
 * The actions chosen on the XMPP message dialogs, as a stream.
 */
interface FlagCheck {
    fun getValue(): Flow<CasinoXmppAction>
}
