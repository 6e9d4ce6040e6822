/*
 * Gives the in-game bar its flags: most come from the SDK configuration API, and marketing
 * suppression comes from the current session.
 */
package app.sdk3

import app.sdk.SdkServices
import app.sdk3.InGameBarConfigProvider

class SdkInGameBarConfigProvider(
    private val sharedSdk: SdkServices
) : InGameBarConfigProvider {

    override fun isNavigationHidden(): Boolean =
        sharedSdk.configurationApi.isNavigationHidden()

    override fun isComplianceLogoEnabled(): Boolean =
        sharedSdk.configurationApi.isComplianceLogoEnabled()

    override fun shouldShowCommunityButton(): Boolean =
        sharedSdk.configurationApi.shouldShowCommunityButton()

    override fun isMarketingSuppressed(): Boolean {
        // This reads the observable's current value once instead of subscribing. When no session
        // data is present yet, the result is false, so the operator bar stays enabled.
        val session = sharedSdk.sessionApi.observeSessionData().value
        return session?.isMarketingSuppressed ?: false
    }

    override fun isGameHistoryEnabled(): Boolean =
            sharedSdk.configurationApi.isGameHistoryEnabled()

}
