package com.velnedex.ballybet.core.managers.googleupdate

/**
 * Outcome of comparing the device and app versions with the version file.
 */
enum class VersionStatus {
    MAINTENANCE,
    LOWER_THAN_MIN_ALLOWED_OS,
    LOWER_THAN_MIN_APP_VERSION,
    LOWER_THAN_MIN_APP_VERSION_IN_APP_UPDATE_DISABLED,
    LOWER_THAN_LATEST_APP_VERSION,
    LOWER_THAN_LATEST_APP_VERSION_IN_APP_UPDATE_DISABLED,
    UNKNOWN,
}
