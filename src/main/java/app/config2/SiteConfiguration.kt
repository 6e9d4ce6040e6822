/*
 * Groups per-site settings read from one JSON object: login, geolocation, regulation, comms and
 * game launcher sections, each bound to its own type.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * All five sections are declared non-null, so Kotlin callers read them without null checks, though
 * the comms section's map is nullable.
 */
data class SiteConfiguration(
        @SerializedName("loginConfiguration") val loginConfiguration: LoginConfiguration,
        @SerializedName("geoLocationConfiguration") val geoLocationConfiguration: GeoLocationSiteConfiguration,
        @SerializedName("regulationConfiguration") val regulationConfiguration: RegulationConfiguration,
        @SerializedName("commsConfiguration") val commsConfiguration: CommsConfiguration,
        @SerializedName("gameLauncherConfiguration") val gameLauncherConfiguration: GameLauncherConfiguration
)
