/*
 * Pairs the cookie popup's description data with the list of option entries for that popup, both
 * bound by Gson.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class CookieConsentConfiguration(
        @SerializedName("cookiePopup") val cookiePopup: CookieDescriptionData,
        @SerializedName("cookiePopupOptions") val cookiePopupOptions: List<CookieConsentOptionData>
)
