/*
 * Gson root that reads the JSON data array into a list of DFGame.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class DynamicDFGamesList(
	@SerializedName("data") val data: List<DFGame>
)
