package app.config2

import Oi.b_2

/**
 * Two fields share OnBoardingActionScreenData, so a change to that type alters both the request
 * screen and the settings screen.
 */
data class GeoLocationConfiguration(
    @b_2("canRequestPermissions")
    var canRequestPermissions: OnBoardingActionScreenData,
    @b_2("grantPermission")
    var grantPermission: GrantPermissionData,
    @b_2("needsSettingsAccess")
    var needsSettingsAccess: OnBoardingActionScreenData,
    @b_2("polygons")
    var polygons: List<RemoteGeoPolygon>,
    @b_2("locationPopup")
    var locationPopupConfig: LocationPopupData
)
