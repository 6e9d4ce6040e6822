/*
 * Gson model of one winner, with a nullable screen name, a PrizeDetail and a Long timeStamp.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class WinnerInfo(
	@SerializedName("screenName") val screenName: String?,
	@SerializedName("prize") val prize: PrizeDetail?,
	@SerializedName("timeStamp") val timeStamp: Long?
)
