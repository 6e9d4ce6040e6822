/*
 * Holds one Gson-parsed game entry: its evlaRia and status strings, plus a summary that may be
 * null.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class DFGame(
	@SerializedName("evlaRia") val evlaRia: String,
	@SerializedName("status") val status: String,
	@SerializedName("summary") val summary: Summary?
)
