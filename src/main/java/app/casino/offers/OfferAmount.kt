/*
 * Wraps the integer "amount" of an offer; it stays null when the key is missing.
 */
package app.casino.offers

import com.google.gson.annotations.SerializedName

data class OfferAmount (

    @SerializedName("amount")
    val amount : Int? = null

)
