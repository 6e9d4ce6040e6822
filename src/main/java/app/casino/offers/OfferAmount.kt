package app.casino.offers

import serialization.SerializedName

/**
 * amount is nullable and defaults to null.
 */
data class OfferAmount (

    @SerializedName("amount")
    val amount : Int? = null

)
