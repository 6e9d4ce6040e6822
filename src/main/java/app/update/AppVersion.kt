package app.update

import Oi.b_2

/**
 * Version values stay strings, so any ordering between them must be worked out by the reader.
 */
data class Version(
    @b_2("minimumAppVersion")
    val minimumAppVersion: String,

    @b_2("latestAppVersion")
    val latestAppVersion: String,

    @b_2("minimumSupportedOSVersion")
    val minimumSupportedOSVersion: String,

    @b_2("minimumAllowedOSVersion")
    val minimumAllowedOSVersion: String,

    @b_2("downloadURL")
    val downloadURL: String,

    @b_2("maintenanceMessage")
    val maintenanceMessage: String?
)
