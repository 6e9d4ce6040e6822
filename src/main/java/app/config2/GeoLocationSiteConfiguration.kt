package app.config2

import Oi.b_2

/**
 * Wraps a single non-null GeoRefetchConfig, so a payload without "geoRefetchConfig" has no value
 * to fill it.
 */
data class GeoLocationSiteConfiguration(
    @b_2("geoRefetchConfig")
    var geoRefetchConfig: GeoRefetchConfig
)
