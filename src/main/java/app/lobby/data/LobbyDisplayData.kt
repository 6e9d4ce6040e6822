/*
 * Gson-mapped lobby layout: offer images plus bucket lists for general, banner and large-banner
 * tiles.
 */
package app.lobby.data

import com.google.gson.annotations.SerializedName

/**
 * No defaults, so all four lists must be passed when built in code.
 */
data class LobbyDisplayData(
    @SerializedName("imageBuckets") var imageBuckets: List<OfferItem>,
    @SerializedName("buckets") var buckets: List<Bucket>,
    @SerializedName("bannerBuckets") var bannerBuckets: List<Bucket>,
    @SerializedName("largeBannerBuckets") var largeBannerBuckets: List<Bucket>
)
