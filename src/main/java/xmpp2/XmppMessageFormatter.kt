package xmpp2

import xmppdebug.XmppDebugNotificationMapper

class XmppMessageFormatter : XmppDebugNotificationMapper {

    override fun formatXmppMessage(xmppMessageKey: String, loginId: String): String {
        // Logout and expiry events include the login id. The enhanced spending-limit event is
        // reported under the plain SpendingLimitExceededEvent key with limitType SPEND. Any other
        // key appears alone.
        return when (xmppMessageKey) {
            "ConcurrentLogoutEvent", "SessionExpiredEvent" -> "{ xmppMessageKey = $xmppMessageKey, loginId = $loginId }"
            "SpendingLimitExceededEnhancedEvent" ->  "{ xmppMessageKey = SpendingLimitExceededEvent, limitType = SPEND }"
            else -> "{ xmppMessageKey = $xmppMessageKey }"
        }
    }
}
