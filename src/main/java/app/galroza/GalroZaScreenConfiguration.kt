/*
 * Holds the texts, state abbreviation and image directories that one GalroZa screen shows.
 */
package app.galroza

data class GalroZaScreenConfiguration(
    val selectedStateNameAbbreviation: String,
    val sportsButtonText: String,
    val casinoButtonText: String,
    val promptText: String,
    val imageDirectory: String,
    val imageBgDirectory: String
)
