/*
 * Gson-mapped list of DFG breakpoint buckets stored under one key.
 */
package app.lobby.data

import com.google.gson.annotations.SerializedName

data class RemoteDfgBucketConfiguration(
    @SerializedName("configurations") var configurations: List<RemoteDFGBucket>,
    @SerializedName("key") var key: String
)
