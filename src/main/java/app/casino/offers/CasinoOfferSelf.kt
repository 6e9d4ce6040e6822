/*
 * Maps the "href" string of a "self" link; since it is private, only the generated equals,
 * hashCode and toString read it.
 */
package app.casino.offers

import com.google.gson.annotations.SerializedName

data class CasinoOfferSelf (

    @SerializedName("href")
    private val href : String? = null

)
