/*
 * Describes a registration section by its id, its title and an optional icon path.
 */
package app.registration.config

data class SectionConfiguration(
    val id: String,
    val title: String,
    val iconPath: String?
)
