/*
 * Ties a component layout to an optional field key and an optional validation key.
 */
package app.registration.config

data class UiComponentConfiguration(
    val layout: UiComponentLayoutConfiguration,
    val fieldKey: String?,
    val validationKey: String?
)
