/*
 * Gson model of one prize: a type string and an integer amount, both nullable.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class PrizeDetail(
	@SerializedName("prizeType") val prizeType: String?,
	@SerializedName("amount") val amount: Int?
)
