/*
 * Returns the sports badge text, text color and background color from the app's sports badge
 * config, but only while the core sports badge-and-growl feature flag is on. In every other case
 * each getter returns null. The flag and the config are each read once, on first use, and then
 * kept for the life of the instance.
 */
package com.velnedex.ballybet.ui.features.featurenavigator.usecase

import sdk.Sdk
import app.config.ConfigRepository
import sportsbadge.SportsBadgeUseCase
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.sdk3.LastPlayedGameProvider

class SportsBadgeManager(
    private val sdk: Sdk,
    private val casinoStorageProvider: LastPlayedGameProvider,
    private val appConfigurationManager: ConfigRepository
) : SportsBadgeUseCase {

    /**
     * Read on first use and then fixed, so a flag change after that point does not reach this
     * instance.
     */
    private val isSportsBadgeAndGrowlEnabled by lazy {
        sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.SPORTS_VERTICAL_BADGE_AND_GROWL)
    }

    private val sportsBadgeAndGrowlConfig by lazy { appConfigurationManager.getSportsBadgeConfig() }

    fun clearCache() {
        casinoStorageProvider.clearCache()
    }

    /**
     * takeIf applies to the nullable field, so a null config, a null field or a disabled flag all
     * give null.
     */
    override fun getBadgeTextColor(): String? = sportsBadgeAndGrowlConfig?.badgeTextColor.takeIf { isSportsBadgeAndGrowlEnabled }

    override fun getBadgeText(): String? = sportsBadgeAndGrowlConfig?.badgeTitle.takeIf { isSportsBadgeAndGrowlEnabled }

    override fun getBadgeBackgroundColor(): String? = sportsBadgeAndGrowlConfig?.badgeBackgroundColor.takeIf { isSportsBadgeAndGrowlEnabled }

}
