/*
 * Holds the title text for a registration screen's action button.
 */
package app.registration.config

data class ActionButtonConfiguration(
    val title: String
)
