package xmpp

/**
 * Decides whether a received XMPP event, as JSON, is one its owner reacts to.
 */
interface XmppEventFilter {
    fun matches(event: String): Boolean
}
