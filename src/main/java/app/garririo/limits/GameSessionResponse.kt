package app.garririo.limits

import com.google.gson.annotations.SerializedName

/**
 * The slots session service's answer to a sessions query: the player's limits, newest first.
 */
data class GameSessionResponse(
    @SerializedName("playerLimits") val playerLimits: PlayerLimits? = null,
) {
    data class PlayerLimits(
        @SerializedName("limits") val limits: List<Item>? = null,
    )
}
