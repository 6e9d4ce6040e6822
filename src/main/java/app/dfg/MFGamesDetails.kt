/*
 * Gson model of an earned-pick count and a status string; both may be null.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class MFGamesDetails(
	@SerializedName("mfgEarnedPicks") val mfgEarnedPicks: Int?,
	@SerializedName("mfgStatus") val mfgStatus: String?
)
