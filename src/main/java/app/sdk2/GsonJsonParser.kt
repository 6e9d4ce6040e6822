/*
 * Deserializes a JSON string into a CasinoXmppEvent with the injected Gson instance; malformed
 * JSON makes Gson throw.
 */
package app.sdk2

import com.google.gson.Gson as GsonParser
import casino.xmpp.CasinoXmppEvent

class GsonJsonParser(private val gson: GsonParser) : UnsupportedWebSourceRequestHandler {
    override fun parse(jsonString: String): CasinoXmppEvent {
        return gson.fromJson(jsonString, CasinoXmppEvent::class.java)
    }
}
