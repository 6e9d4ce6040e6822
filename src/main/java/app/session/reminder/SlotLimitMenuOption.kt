/*
 * One menu choice as a text and value pair, both nullable.
 */
package app.session.reminder

import com.google.gson.annotations.SerializedName

data class SlotLimitMenuOption(
    @SerializedName("text")
    val text: String?,
    @SerializedName("value")
    val value: String?
)
