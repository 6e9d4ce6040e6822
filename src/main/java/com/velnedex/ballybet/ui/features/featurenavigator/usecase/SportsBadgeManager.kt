package com.velnedex.ballybet.ui.features.featurenavigator.usecase

import D3.Sdk
import E7.ConfigRepository
import Jd.BadgeSource
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import app.features.CoreFeatureFlags
import app.features.isFeatureEnabled
import app.sdk3.LastPlayedGameRepository

class SportsBadgeManager(
    private val sdk: Sdk,
    private val casinoStorageProvider: LastPlayedGameRepository,
    private val appConfigurationManager: ConfigRepository
) : BadgeSource {

    /**
     * Read once on first use and kept for this instance, so a flag change is only seen by a new
     * manager.
     */
    private val isSportsBadgeAndGrowlEnabled by lazy {
        CoreFeatureFlags.getCoreConfig(sdk).isFeatureEnabled(CoreFeatures.SPORTS_VERTICAL_BADGE_AND_GROWL)
    }

    private val sportsBadgeAndGrowlConfig by lazy { appConfigurationManager.getSportsBadgeConfig() }

    override fun clearCache() {
        casinoStorageProvider.clear()
    }

    /**
     * takeIf tests only the flag: with the flag off every getter returns null, and with it on a
     * missing config still gives null.
     */
    override fun getBadgeTitle(): String? = sportsBadgeAndGrowlConfig?.badgeTextColor.takeIf { isSportsBadgeAndGrowlEnabled }

    override fun getBadgeSubtitle(): String? = sportsBadgeAndGrowlConfig?.badgeTitle.takeIf { isSportsBadgeAndGrowlEnabled }

    override fun getGrowlMessage(): String? = sportsBadgeAndGrowlConfig?.badgeBackgroundColor.takeIf { isSportsBadgeAndGrowlEnabled }

}
