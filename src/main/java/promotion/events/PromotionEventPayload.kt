/*
 * Gson payload whose "url" and "name" keys may each be absent and stay null.
 */
package promotion.events

import com.google.gson.annotations.SerializedName

data class PromotionEventPayload(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("name")
    val name: String? = null,
)
