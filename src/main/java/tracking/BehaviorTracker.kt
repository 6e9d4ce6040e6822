package tracking

/**
 * Behaviour tracking for the casino.
 */
interface BehaviorTracker {
    fun logCrashMessage(message: String)
}
