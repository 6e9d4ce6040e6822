/*
 * Exposes two configuration flags from the shared SDK's configuration API as a
 * FeatureFlagSupplier.
 */
package app.sdk3

import app.sdk.SdkServices

/**
 * FeatureFlagSupplier that retrieves feature flags from SdkServices
 */
class FeatureFlagProvider(
    private val sharedSdk: SdkServices
) : FeatureFlagSupplier {
    /**
     * Returns whatever configurationApi.isFeatureEnabled reports.
     */
    override fun isHidden(): Boolean =
        sharedSdk.configurationApi.isFeatureEnabled()

    /**
     * Returns whatever configurationApi.isExtraFeatureEnabled reports.
     */
    override fun isRgLogoEnabled(): Boolean =
        sharedSdk.configurationApi.isExtraFeatureEnabled()
}
