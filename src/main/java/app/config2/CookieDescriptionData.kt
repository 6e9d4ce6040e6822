/*
 * Holds the texts for a cookie consent banner and its settings screen, each mapped by Gson from
 * the JSON key of the same name.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so an instance built in Kotlin without arguments gives
 * blank labels instead of failing.
 */
data class CookieDescriptionData (
	@SerializedName("title") val title : String = "",
	@SerializedName("minimisedMessage") val minimisedMessage: String = "",
	@SerializedName("cookiePolicy") val cookiePolicy: String = "",
	@SerializedName("acceptButton") val acceptButton : String = "",
	@SerializedName("allowAllCookiesButton") val allowAllCookiesButton : String = "",
	@SerializedName("necessaryCookiesButton") val necessaryCookiesButton: String = "",
	@SerializedName("manageButton")val manageButton : String = "",
	@SerializedName("manageTitle")val manageTitle : String = "",
	@SerializedName("manageMessage") val manageMessage : String = "",
	@SerializedName("saveSettings") val saveSettings : String = "",
	@SerializedName("alwaysActive") val alwaysActive : String = ""
)
