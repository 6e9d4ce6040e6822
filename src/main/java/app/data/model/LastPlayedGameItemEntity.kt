/*
 * Holds a last played game as read by Gson, whose SerializedName keys map JSON fields to
 * properties, for example full_image_url to fullImageUrl. Every field is nullable.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class LastPlayedGameItemEntity(
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("full_image_url")
    val fullImageUrl: String?,
    @SerializedName("demo_url")
    val demoUrl: String?,
    @SerializedName("cash_url") val cashUrl: String?,
    @SerializedName("lastPlayedGameModeIsDemo") val lastPlayedGameModeIsDemo: Boolean?,
)
