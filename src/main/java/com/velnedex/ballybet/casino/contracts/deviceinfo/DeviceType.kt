package com.velnedex.ballybet.casino.contracts.deviceinfo

/**
 * The kind of device; value is the platform segment of the lobby and search paths.
 */
enum class DeviceType(val value: String) {
    PHONE("phone"),
    TABLET("tablet")
}
