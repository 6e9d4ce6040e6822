package app.lobby.data

import com.google.gson.annotations.SerializedName

/**
 * Where one DFG day icon sits on a game tile, as the remote DFG configuration gives it.
 */
data class RemoteDfgPosition(
    @SerializedName("row") val row: Int,
    @SerializedName("column") val column: Int
)
