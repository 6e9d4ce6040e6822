/*
 * Immutable registration section with an id, a title and a nullable icon path.
 */
package app.form

data class RegistrationSection(
    val id: String,
    val title: String,
    val iconPath: String?,
)
