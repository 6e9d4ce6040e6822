package com.velnedex.ballybet.casino.contracts.deviceinfo

/**
 * The kind of device: [value] is its path segment in the lobby API, [platformName] its name in
 * search URLs.
 */
enum class DeviceType(val value: String, val platformName: String) {
    PHONE("mobile", "mobile"),
    TABLET("tablet", "tablet"),
}
