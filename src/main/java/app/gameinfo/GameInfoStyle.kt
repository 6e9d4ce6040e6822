/*
 * Immutable trio of strings: a font path and two URLs.
 */
package app.gameinfo

data class GameInfoStyle(
    val fontSourcePath: String,
    val baseUrl: String,
    val complianceUrl: String
)
