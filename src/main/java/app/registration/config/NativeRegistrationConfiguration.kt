/*
 * Groups the navigation map, sections, screens and request body of native registration.
 */
package app.registration.config

data class NativeRegistrationConfiguration(
    val navigationMap: Map<String, List<String>>,
    val sections: List<SectionConfiguration>,
    val screens: List<ScreenConfiguration>,
    val requestBody: String
)
