package app.model

import app.serialization.SerializedName

/**
 * Sessions stay null when the "_embedded" object omits "realityCheckSessions".
 */
data class RealityCheckEmbedded(
    @SerializedName("realityCheckSessions")
    val realityCheckSessions: List<RealityCheckSessions>? = null,
)
