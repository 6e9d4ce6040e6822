package app.lobby.data

import com.google.gson.annotations.SerializedName

/**
 * Where one DFG day icon sits on a game tile.
 */
data class DfgPosition(
    @SerializedName("row") val row: Int,
    @SerializedName("column") val column: Int
)
