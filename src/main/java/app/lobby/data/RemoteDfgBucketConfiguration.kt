package app.lobby.data

import app.serialization.SerializedName

/**
 * Groups DFG bucket configurations, one per breakpoint, under a single key.
 */
data class RemoteDfgBucketConfiguration(
    @SerializedName("configurations") var configurations: List<RemoteDFGBucket>,
    @SerializedName("key") var key: String
)
