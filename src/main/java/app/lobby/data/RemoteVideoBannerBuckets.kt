/*
 * Gson-mapped video banner buckets that all share one tile type.
 */
package app.lobby.data

import com.google.gson.annotations.SerializedName

data class RemoteVideoBannerBuckets(
    @SerializedName("configurations") var configurations: List<RemoteVideoBannerBucket>,
    @SerializedName("tileType") var tileType: String
)
