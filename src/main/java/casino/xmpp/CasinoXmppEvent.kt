package casino.xmpp

import Oi.b_2
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.model.CasinoXmppMessageKey

/**
 * Both fields are optional, and the payload stays a raw string.
 */
data class CasinoXmppEvent(
    @b_2("xmppMessageKey") val casinoXmppMessageKey: CasinoXmppMessageKey? = null,
    @b_2("payload") val payload: String? = null
)
