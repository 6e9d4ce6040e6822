package app.sdk2

import casino.xmpp.CasinoXmppEvent

/**
 * Reads an XMPP message's JSON text into its event.
 */
interface UnsupportedWebSourceRequestHandler {
    fun parse(jsonString: String): CasinoXmppEvent
}
