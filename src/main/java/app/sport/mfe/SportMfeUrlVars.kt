/*
 * Describes a JSON object of launch values: manifest path, member id, session and auth tokens,
 * site, platform, proposition, jurisdiction, venture and theme names. The Gson names map
 * properties to keys, e.g. gamingToken to sessionTokenID. With JsonObject imported as
 * BroadcastEvent, cookieConsent, startingData, anchors and broadcastMessage hold raw JSON trees.
 */
package app.sport.mfe

import com.google.gson.JsonObject as BroadcastEvent
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only through this constructor: platform "android", basepath "/", anchors an empty
 * object; memberId and broadcastMessage may be null.
 */
data class SportMfeUrlVars internal constructor(
    @SerializedName("manifestUrl") private val manifestPath: String,
    @SerializedName("memberID") private val memberId: Int?,
    @SerializedName("sessionTokenID") private val gamingToken: String,
    @SerializedName("siteName") private val siteName: String,
    @SerializedName("platform") private val platform: String = "android",
    @SerializedName("proposition") private val proposition: String,
    @SerializedName("authToken") private val authToken: String,
    @SerializedName("jurisdiction") private val jurisdiction: String,
    @SerializedName("cookieConsent") private val cookieConsent: BroadcastEvent,
    @SerializedName("basepath") private val basepath: String = "/",
    @SerializedName("startingData") private val startingData: BroadcastEvent,
    @SerializedName("ventureName") private val ventureName: String,
    @SerializedName("themeName") private val themeName: String,
    @SerializedName("anchors") private val anchors: BroadcastEvent = BroadcastEvent(),
    @SerializedName("broadcastMessage") private val broadcastMessage: BroadcastEvent?,
) {
    /**
     * Lists every property, tokens included, by its Kotlin name.
     */
    override fun toString(): String =
        "SportMfeUrlVars(manifestPath=" +
                "${manifestPath}, memberId=$memberId, " +
                "gamingToken=$gamingToken, siteName=$siteName, platform=$platform, " +
                "proposition=$proposition, authToken=$authToken, " +
                "jurisdiction=$jurisdiction, cookieConsent=$cookieConsent, " +
                "basepath=$basepath, startingData=$startingData, ventureName=$ventureName, " +
                "themeName=$themeName, anchors=$anchors, broadcastMessage=$broadcastMessage)"
}
