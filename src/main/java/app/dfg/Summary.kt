/*
 * Gson wrapper whose only field is the nullable playerDetails object.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class Summary(
	@SerializedName("playerDetails") val playerDetails: PlayerDetails?
)
