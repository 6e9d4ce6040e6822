/*
 * Maps strings to strings from the JSON confirmNewLimitXmppLimitType object; the whole map may be
 * null.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class CommsConfiguration(
        @SerializedName("confirmNewLimitXmppLimitType") val confirmNewLimitXmppLimitTypeMap: Map<String, String>?
)
