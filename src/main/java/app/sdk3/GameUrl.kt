/*
 * Holds a real-money URL and a demo URL for a game, both defaulting to empty.
 */
package app.sdk3

data class GameUrl(
    val realUrl: String = "",
    val demoUrl: String = "",
)
