/*
 * Wraps the list of module responses read from the JSON key modules.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class FeatureConfigurationResponse(
	@SerializedName("modules") val moduleResponses: ArrayList<ModuleResponse> = ArrayList()
)
