package app.config2

import com.google.gson.annotations.SerializedName

/**
 * The "geoRefetchConfig" object of GeoLocationSiteConfiguration: the geolocation refresh and
 * check intervals in seconds.
 */
class GeoRefetchConfig(
    @SerializedName("refreshInterval")
    val refreshInterval: Long,
    @SerializedName("checkInterval")
    val checkInterval: Long
)
