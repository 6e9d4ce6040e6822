/*
 * Configuration value holder in which every field has a default: empty strings, a zero member id
 * and an empty JsonObject aliased as BroadcastEvent. It can therefore be built with no arguments,
 * or with only the fields a caller knows.
 */
package app.bridge

import com.google.gson.JsonObject as BroadcastEvent

data class MfeConfiguration(
    val basepath: String = "",
    val memberId: Int = 0,
    val gamingToken: String = "",
    val siteName: String = "",
    val platform: String = "",
    val proposition: String = "",
    val jurisdiction: String = "",
    val cookieConsent: BroadcastEvent = BroadcastEvent(),
    val manifestPath: String = "",
    val wrapperPath: String = "",
    val headersString: String = ""
)
