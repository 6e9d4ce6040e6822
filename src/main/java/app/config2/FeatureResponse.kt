/*
 * Holds one named feature with an optional value and a list of exception strings that is empty by
 * default.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class FeatureResponse(
	@SerializedName("name") val name: String? = null,
	@SerializedName("value") val value: String? = null,
	@SerializedName("exception") val exceptionList:ArrayList<String> = ArrayList()
)
