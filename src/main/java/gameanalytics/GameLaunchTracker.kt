package gameanalytics

import logging.Logger

/**
 * Records each game launch, with its mode, in the app's log: the casino tracker's events name no
 * game launch, and its crash log is Crashlytics, which needs a Firebase project this build lacks.
 */
class GameLaunchTracker : GameAnalytics {
    override fun trackGameLaunched(gameName: String, isDemo: Boolean) {
        Logger.i("Game launched: $gameName (${if (isDemo) "demo" else "cash"})")
    }
}
