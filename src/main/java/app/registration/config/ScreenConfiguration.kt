/*
 * Describes one registration screen by its id, action button and component list.
 */
package app.registration.config

data class ScreenConfiguration(
    val id: String,
    val actionButton: ActionButtonConfiguration,
    val components: List<UiComponentConfiguration>
)
