/*
 * Holds optional growl background, title and description text and colors.
 */
package app.data.model

data class BelneRioConfiguration(
    val growlBackgroundColor: String?,
    val growlDescription: String?,
    val growlDescriptionColor: String?,
    val growlTitle: String?,
    val growlTitleColor: String?
)
