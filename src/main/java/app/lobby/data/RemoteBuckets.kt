/*
 * Gson-mapped slide banner configurations grouped under one key.
 */
package app.lobby.data

import com.google.gson.annotations.SerializedName

data class RemoteBuckets(
    @SerializedName("configurations") var configurations: List<SlideBannerItem>,
    @SerializedName("key") var key: String
)
