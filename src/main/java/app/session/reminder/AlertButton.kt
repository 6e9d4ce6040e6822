/*
 * One alert button read by Gson, where the JSON key countDown fills countdown.
 */
package app.session.reminder

import com.google.gson.annotations.SerializedName

data class AlertButton(
    @SerializedName("action")
    val action: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("countDown")
    val countdown: Int
)
