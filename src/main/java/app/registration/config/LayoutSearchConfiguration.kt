/*
 * Holds a search box's collapsed label and its placeholder text.
 */
package app.registration.config

data class LayoutSearchConfiguration(
    val collapsedLabel: String,
    val placeholder: String
)
