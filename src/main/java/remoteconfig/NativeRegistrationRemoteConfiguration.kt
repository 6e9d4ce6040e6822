/*
 * Top-level object holding the navigation, screens and sections lists plus a raw requestBody
 * string; nothing here checks that navigation ids match any screen or section id.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

public data class NativeRegistrationRemoteConfiguration(
    @SerializedName("navigation") val navigation: List<NavigationRemoteConfiguration>,
    @SerializedName("screens") val screens: List<ScreenRemoteConfiguration>,
    @SerializedName("sections") val sections: List<SectionRemoteConfiguration>,
    @SerializedName("requestBody") val requestBody: String
)
