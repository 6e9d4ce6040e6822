package app.analytics

/**
 * The environment and member values the trackers send with their events.
 */
interface AnalyticsUserData {
    fun getEnvironmentName(): String

    fun isLoggedIn(): Boolean

    fun getEnvironmentCode(): String

    fun getAdobeTrackingId(): String

    fun getMemberId(): String
}
