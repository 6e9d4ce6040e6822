/*
 * Pairs a layout with optional API keys. The Kotlin property apiFieldKey is filled from the JSON
 * key apiKey, not from a key of the same name.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class UiComponentRemoteConfiguration(
    @SerializedName("layout") val layout: UiComponentLayoutRemoteConfiguration,
    @SerializedName("apiKey") val apiFieldKey: String?,
    @SerializedName("validationApiKey") val validationApiKey: String?
)
