package app.xmpp.popup

import app.gson.GsonParser
import app.storage.LoginStorage
import xmpp.EventFilter
import xmpp.XmppEvent

/**
 * Matches only session-expired events for the member currently stored as logged in.
 */
class SessionExpiredEventFilter (
    private val gson: GsonParser,
    private val loginDataStorageApi: LoginStorage
) : EventFilter {

    override fun matches(event: String): Boolean {
        val xmppEvent = gson.fromJson(XmppEvent::class.java, event)
        // With no stored login every event is rejected.
        val loginId = loginDataStorageApi.memberStorageEnvelope?.loginId ?: return false
        // A non-numeric loginId in the event makes toInt throw rather than return false.
        return xmppEvent.xmppMessageKey == "SessionExpiredEvent" && xmppEvent.loginId != null && xmppEvent.loginId!!.toInt() == loginId
    }

}
