/*
 * One jackpot pot mapped from JSON by Gson; endDate is the only field declared nullable.
 */
package jackpot

import com.google.gson.annotations.SerializedName

data class Pot (
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("endDate")
    val endDate: String?
)
