/*
 * Wraps an optional list of icons shown in a layout element.
 */
package app.registration.config

data class LayoutElementsConfiguration(
    val icons: List<ElementIconConfiguration>?
)
