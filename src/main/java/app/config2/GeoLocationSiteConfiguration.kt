/*
 * Wraps the single geoRefetchConfig object read from JSON under that key.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class GeoLocationSiteConfiguration(
    @SerializedName("geoRefetchConfig")
    var geoRefetchConfig: GeoRefetchConfig
)
