/*
 * Immutable value holding the title of a registration action button.
 */
package app.form

data class RegistrationActionButton(
    val title: String,
)
