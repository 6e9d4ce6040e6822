/*
 * Gson target for the offers response. The paging fields and links are private and only parsed, so
 * embedded is the one public way to reach the messages. Every field stays null when its key is
 * absent.
 */
package app.casino.offers

import com.google.gson.annotations.SerializedName

data class CasinoOffersResponse (

    @SerializedName("_links")
    private var links : Links? = null,
    @SerializedName("limit")
    private var limit : Int? = null,
    @SerializedName("offset")
    private var offset : Int? = null,
    @SerializedName("totalResults")
    private var totalResults : Int? = null,
    @SerializedName("_embedded")
    var embedded : CasinoOfferEmbedded? = null
)
