/*
 * Immutable value holder that pairs session and site identifiers with a cookie-consent Gson
 * JsonObject, imported under the alias BroadcastEvent.
 */
package app.bridge

import com.google.gson.JsonObject as BroadcastEvent

data class LocalMfeConfig(
    val baseUrl: String,
    val memberId: Int,
    val gamingToken: String,
    val siteName: String,
    val cookieConsent: BroadcastEvent,
    val headersString: String
)
