package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Data class for holding partner app info.
 */
data class PartnerAppStateInfo(
    @SerializedName("androidConfigPath")
    val androidConfigPath: String?,
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("supportedVerticals")
    val supportedVerticals: List<String>?,
)
