/*
 * Gson-mapped notification content: an optional title and text, plus lines, which defaults to an
 * empty list.
 */
package app.bridge

import com.google.gson.annotations.SerializedName

data class CustomNotificationPayload(
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("lines") val lines: List<String> = emptyList()
)
