/*
 * Checks whether a raw JSON XMPP event is a SessionExpiredEvent whose loginId, converted with
 * toInt, equals the stored member's login id. It returns false when no member data is stored.
 */
package app.xmpp.popup

import com.google.gson.Gson as GsonParser
import storage.LoginStorage
import xmpp.XmppEventFilter
import xmpp.XmppEvent

class SessionExpiredEventFilter (
    private val gson: GsonParser,
    private val loginDataStorageApi: LoginStorage
) : XmppEventFilter {

    override fun matches(event: String): Boolean {
        val xmppEvent = gson.fromJson(event, XmppEvent::class.java)
        val loginId = loginDataStorageApi.getMemberData()?.loginId ?: return false
        return xmppEvent.xmppMessageKey == "SessionExpiredEvent" && xmppEvent.loginId != null && xmppEvent.loginId!!.toInt() == loginId
    }

}
