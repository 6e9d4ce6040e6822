package xmpp

/**
 * The XMPP event that the stanza handler builds and the popup filters read from JSON.
 */
typealias XmppEvent = XMPPEvent
