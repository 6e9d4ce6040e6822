package app.casino.offers

import serialization.SerializedName

/**
 * href is private; only equals, hashCode and toString read it.
 */
data class CasinoOfferSelf (

    @SerializedName("href")
    private val href : String? = null

)
