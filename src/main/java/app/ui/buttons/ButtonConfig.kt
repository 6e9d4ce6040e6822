/*
 * Label, click action and optional accessibility text for a plain button.
 */
package app.ui.buttons

data class ButtonConfig(
    val text: String,
    val onClick: () -> Unit,
    val contentDescription: String? = null
)
