package app.sdk2

/**
 * Reads the offer url out of an XMPP message's payload.
 */
interface UnsupportedWebSourceRegistrar {
    fun mapOffersMessage(message: String): String
}
