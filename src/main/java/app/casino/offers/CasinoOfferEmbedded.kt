/*
 * Holds the "messages" array of the "_embedded" object, with each element kept as a raw Gson
 * JsonObject.
 */
package app.casino.offers

import com.google.gson.JsonObject as BroadcastEvent
import com.google.gson.annotations.SerializedName

data class CasinoOfferEmbedded (

    @SerializedName("messages")
    val messages : List<BroadcastEvent>? = null

)
