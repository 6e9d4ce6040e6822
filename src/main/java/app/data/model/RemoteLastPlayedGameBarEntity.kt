/*
 * Holds optional sizes and colors for a last-played game bar, including the close cross; every
 * field defaults to null, so any of them may be omitted.
 */
package app.data.model

data class RemoteLastPlayedGameBarEntity(
    val height: Int? = null,
    val imageWidth: Int? = null,
    val backgroundColor: String? = null,
    val titleTextColor: String? = null,
    val descTextColor: String? = null,
    val crossColor: String? = null,
    val cornerRadius: Int? = null,
    val crossSize: Double? = null,
    val spacerWidth: Int? = null
)
