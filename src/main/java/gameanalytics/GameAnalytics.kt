package gameanalytics

/**
 * Tracks the player's game launches.
 */
interface GameAnalytics {
    fun trackGameLaunched(gameName: String, isDemo: Boolean)
}
