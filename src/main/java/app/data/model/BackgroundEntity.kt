/*
 * Holds one background color, kept as a plain string value.
 */
package app.data.model

data class BackgroundEntity(
    val color: String
)
