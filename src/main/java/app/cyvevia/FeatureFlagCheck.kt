/*
 * Reports, on every call, whether the SDK configuration API has its flag enabled.
 */
package app.cyvevia

import app.sdk.SdkServices

class FeatureFlagCheck(
    private val sdk: SdkServices,
) : FlagSource {
    override fun invoke(): Boolean =
        sdk.configurationApi.isFlagEnabled()
}
