package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Data class encapsulating the JSON response for a module.
 *
 * @param key A string key representing this module.
 * @param featureResponses A list of objects encapsulating each of the features within this module.
 */
data class ModuleResponse(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("features")
    val featureResponses: ArrayList<FeatureResponse> = arrayListOf(),
) {

    /**
     * Hand-built so output matches the data-class form of key and featureResponses.
     */
    override fun toString(): String = buildString {
        append("ModuleResponse")
        append("(key=")
        append(key)
        append(", featureResponses=")
        append(featureResponses)
        append(")")
    }

}
