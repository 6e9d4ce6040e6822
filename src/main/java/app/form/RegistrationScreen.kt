/*
 * Immutable registration screen with an id, an action button and its FormField components.
 */
package app.form

data class RegistrationScreen(
    val id: String,
    val actionButton: RegistrationActionButton,
    val components: List<FormField>,
)
