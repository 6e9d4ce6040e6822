/*
 * Parses the "_links" object; curies stay untyped as List<Any>, and both fields are private.
 */
package app.casino.offers

import com.google.gson.annotations.SerializedName

data class Links (

    @SerializedName("curies")
    private val curies : List<Any>? = null,
    @SerializedName("self")
    private val self : CasinoOfferSelf? = null

)
