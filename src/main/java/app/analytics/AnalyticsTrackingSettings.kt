/*
 * Answers analytics tracking questions. The income-access tracking config comes from the badge
 * provider's response. Each enabled check loads the SDK app configuration on every call and tests
 * one feature flag.
 */
package app.analytics

import app.config.BadgeProvider
import app.config3.ResponseIncomeAccessRemote
import app.features.isFeatureEnabled
import app.features2.FeatureFlags.loadAppConfig
import sdk.Sdk
import com.velnedex.ballybet.config.AppFeatures

class AnalyticsTrackingSettings(
    private val sdk: Sdk,
    private val trackingConfigurationManager: BadgeProvider
) : AnalyticsTrackingFlags {
    /**
     * The nullable incomeAccess value is returned unchanged, so callers must handle null.
     */
    override fun getTrackingConfig(): ResponseIncomeAccessRemote? =
        trackingConfigurationManager.getBadges().incomeAccess

    override fun isAppsFlyerEnabled(): Boolean =
        sdk.loadAppConfig().isFeatureEnabled(AppFeatures.APPSFLYER_TRACKING)

    override fun isIncomeAccessEnabled(): Boolean =
        sdk.loadAppConfig().isFeatureEnabled(AppFeatures.INCOME_ACCESS_TRACKING)
}
