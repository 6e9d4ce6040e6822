package versioncheck

import app.update.Version
import com.google.gson.annotations.SerializedName

/**
 * The version file (nps-versions.json): the app's version limits and maintenance message.
 */
class VersionResponse(
    @SerializedName("appVersion")
    val appVersion: Version,
)
