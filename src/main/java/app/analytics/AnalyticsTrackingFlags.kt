package app.analytics

import app.config3.ResponseIncomeAccessRemote

/**
 * Which trackers run, and the Income Access tracking configuration.
 */
interface AnalyticsTrackingFlags {
    fun getTrackingConfig(): ResponseIncomeAccessRemote?

    fun isAppsFlyerEnabled(): Boolean

    fun isIncomeAccessEnabled(): Boolean
}
