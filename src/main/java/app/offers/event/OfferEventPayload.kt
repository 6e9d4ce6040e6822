/*
 * Optional url and name of an offer event; absent JSON keys leave them null.
 */
package app.offers.event

import com.google.gson.annotations.SerializedName

data class OfferEventPayload(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("name")
    val name: String? = null,
)
