/*
 * Builds the in-game bar state from configuration flags on each call.
 */
package app.sdk3

import app.compliance.GetComplianceLogoUseCase
import app.ingame.BarMode
import app.ingame.InGameBarState
import app.ingame.LogoOption

class InGameBarStateFactory(
    private val inGameBarConfigurationProvider: InGameBarConfigProvider,
    private val getComplianceLogoUseCase: GetComplianceLogoUseCase
) : InGameBarStateProvider {

    override fun getClient(): InGameBarState {
        val config = inGameBarConfigurationProvider

        // A new state is built on every call, so configuration or session changes show up the next
        // time getClient runs.
        return InGameBarState(
            inGameNavEnabled = !config.isNavigationHidden(),
            homeEnabled = config.isNavigationHidden(),
            complianceButtonState = if (config.isComplianceLogoEnabled()) {
                // The compliance logo use case runs only when the logo is enabled.
                LogoOption.Visible(getComplianceLogoUseCase())
            } else {
                LogoOption.None
            },
            gameHistoryEnabled = config.isGameHistoryEnabled(),
            communityButtonState = BarMode.Default,
            operatorBarEnabled = !config.isMarketingSuppressed(),  // Marketing suppressed = don't show history
            shouldShowCommunityButton = config.shouldShowCommunityButton(),
        )
    }
}
