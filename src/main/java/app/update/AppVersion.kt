/*
 * Holds the version thresholds, download URL and optional maintenance message that Gson parses
 * from JSON whose keys match the field names; only maintenanceMessage is declared nullable.
 */
package app.update

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("minimumAppVersion")
    val minimumAppVersion: String,

    @SerializedName("latestAppVersion")
    val latestAppVersion: String,

    @SerializedName("minimumSupportedOSVersion")
    val minimumSupportedOSVersion: String,

    @SerializedName("minimumAllowedOSVersion")
    val minimumAllowedOSVersion: String,

    @SerializedName("downloadURL")
    val downloadURL: String,

    @SerializedName("maintenanceMessage")
    val maintenanceMessage: String?
)
