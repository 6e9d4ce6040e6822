/*
 * One option entry pairing a label string with its value string.
 */
package app.registration.config

data class LayoutOptionConfiguration(
    val label: String,
    val value: String
)
