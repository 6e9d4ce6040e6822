package gameanalytics

import tracking.BehaviorTracker

/**
 * Records each game launch in the casino tracker's crash log (its event set has no game launch
 * event), so a crash report names the game being played and its mode.
 */
class GameLaunchTracker(private val behaviorTracker: BehaviorTracker) : GameAnalytics {
    override fun trackGameLaunched(gameName: String, isDemo: Boolean) {
        behaviorTracker.logCrashMessage("Game launched: $gameName (${if (isDemo) "demo" else "cash"})")
    }
}
