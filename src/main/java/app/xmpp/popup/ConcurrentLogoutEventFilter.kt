/*
 * Checks whether a raw JSON XMPP event is a ConcurrentLogoutEvent for the stored member. If no
 * member data is stored, it returns false.
 */
package app.xmpp.popup

import storage.LoginStorage
import com.google.gson.Gson as GsonParser
import xmpp.XmppEvent
import xmpp.EventFilter

class ConcurrentLogoutEventFilter(
    private val gson: GsonParser,
    private val loginDataStorageApi: LoginStorage
) : EventFilter {

    override fun matches(event: String): Boolean {
        val xmppEvent = gson.fromJson(event, XmppEvent::class.java)
        val loginId = loginDataStorageApi.getMemberData()?.loginId ?: return false
        // The event's loginId is converted with toInt and must equal the stored login id.
        return xmppEvent.xmppMessageKey == "ConcurrentLogoutEvent" && xmppEvent.loginId != null && xmppEvent.loginId!!.toInt() == loginId
    }

}
