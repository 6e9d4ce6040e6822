/*
 * Models one cookie consent option mapped from JSON by Gson; isChecked has no serialized name and
 * starts false when built in Kotlin.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class CookieConsentOptionData(
	@SerializedName("isMandatory") var isMandatory: Boolean,
	@SerializedName("key") var key: String?,
	@SerializedName("label") var label: String,
	@SerializedName("name") var name: String,
	@SerializedName("text") var text: String,
	var isChecked: Boolean = false
)
