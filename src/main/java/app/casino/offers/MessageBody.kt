/*
 * offerAmount has no SerializedName, so Gson matches the JSON key "offerAmount" by field name.
 */
package app.casino.offers

import com.google.gson.annotations.SerializedName

data class MessageBody (

    @SerializedName("actions")
    private val actions : List<Any>? = null,
    val offerAmount : OfferAmount? = null

)
