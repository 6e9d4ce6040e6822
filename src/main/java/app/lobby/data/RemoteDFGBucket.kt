/*
 * Gson-mapped DFG layout for one breakpoint: icon size and icon positions.
 */
package app.lobby.data

import com.google.gson.annotations.SerializedName

data class RemoteDFGBucket(
    @SerializedName("breakpoint") var breakpoint: Int,
    @SerializedName("iconSize") var iconSize: Int,
    @SerializedName("positions") var positions: List<RemoteDfgPosition>
)
