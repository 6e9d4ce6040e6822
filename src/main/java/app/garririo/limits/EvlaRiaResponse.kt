package app.garririo.limits

import com.google.gson.annotations.SerializedName

/**
 * The game config service's answer for a skin: whether its session limit rules apply.
 */
data class EvlaRiaResponse(
    @SerializedName("enabled") val enabled: Boolean? = null,
)
