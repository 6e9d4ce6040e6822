/*
 * Optional url and name for an offer info event, both defaulting to null.
 */
package offerinfo.message

import com.google.gson.annotations.SerializedName

data class OfferInfoEventPayload(
    @SerializedName("url") val url: String? = null,
    @SerializedName("name") val name: String? = null
)
