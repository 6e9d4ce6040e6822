package app.config2

/**
 * The "geoRefetchConfig" object of GeoLocationSiteConfiguration; the app reads none of its fields.
 */
class GeoRefetchConfig
