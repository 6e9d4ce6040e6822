package com.velnedex.ballybet.ui.common

/**
 * UI effects of the geofencing checks: the venue location is clear (with the country code and the
 * geolocation data of the older format), the location permission screen is needed, or the location is
 * blocked.
 */
sealed class GeoFencingEffect {
    data class VenueLocationIsClear(val geoCountryCode: String?, val legacyGeoDataJson: String?) : GeoFencingEffect()

    data object ShowLocationPermissionScreen : GeoFencingEffect()

    data class HandleBlockedLocation(val reason: String?) : GeoFencingEffect()
}
