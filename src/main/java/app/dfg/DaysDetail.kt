/*
 * Gson maps one day entry here; every field is nullable, so a JSON key that is absent leaves null.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class DaysDetail(
	@SerializedName("day") val day: String?,
	@SerializedName("played") val played: Boolean?,
	@SerializedName("today") val today: Boolean?,
	@SerializedName("future") val future: Boolean?
)
