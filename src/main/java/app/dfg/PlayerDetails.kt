/*
 * Gson model of a player's day history, mfg details and pick flag. Because wins is typed
 * List<Any>, Gson fills it with generic maps, lists, strings or doubles.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class PlayerDetails(
	@SerializedName("currentDay") val currentDay: String?,
	@SerializedName("daysPlayed") val daysPlayed: List<DaysDetail>,
	@SerializedName("mfgDetails") val mfgDetails: MFGamesDetails?,
	@SerializedName("dfgPicksRemaining") val dfgPicksRemaining: Boolean?,
	@SerializedName("wins") val wins: List<Any>
)
