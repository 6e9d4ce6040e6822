package xmppdebug

/**
 * Turns an XMPP message key, and the login id it was sent for, into the text of a debug
 * notification.
 */
interface XmppDebugNotificationMapper {
    fun formatXmppMessage(xmppMessageKey: String, loginId: String): String
}
