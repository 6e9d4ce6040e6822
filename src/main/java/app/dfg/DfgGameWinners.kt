/*
 * Gson wrapper that pairs optional winners data with a nullable integer status.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class DfgGameWinners(
	@SerializedName("data") val data: WinnersDetails?,
	@SerializedName("status") val status: Int?
)
