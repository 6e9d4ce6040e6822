/*
 * Groups the geolocation onboarding screens, the permission prompt, the geo polygons and the
 * location popup settings, all mapped from JSON.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * The property locationPopupConfig is read from the JSON key locationPopup.
 */
data class GeoLocationConfiguration(
    @SerializedName("canRequestPermissions")
    var canRequestPermissions: OnBoardingActionScreenData,
    @SerializedName("grantPermission")
    var grantPermission: GrantPermissionData,
    @SerializedName("needsSettingsAccess")
    var needsSettingsAccess: OnBoardingActionScreenData,
    @SerializedName("polygons")
    var polygons: List<RemoteGeoPolygon>,
    @SerializedName("locationPopup")
    var locationPopupConfig: LocationPopupData
)
