package app.sdk3

import app.compliance.GetComplianceLogoUseCase
import app.ingame.BarMode
import app.ingame.InGameBarState
import app.ingame.LogoOption

class InGameBarStateFactory(
    private val inGameBarConfigurationProvider: InGameBarConfigProvider,
    private val getComplianceLogoUseCase: GetComplianceLogoUseCase
) : InGameBarStateProvider {

    /**
     * Navigation hidden swaps the reality-check control for the hamburger, so exactly one of the
     * two is shown.
     */
    override fun createInGameBarState(): InGameBarState {
        val config = inGameBarConfigurationProvider

        return InGameBarState(
            showRealityCheck = !config.isNavigationHidden(),
            showHamburger = config.isNavigationHidden(),
            logoOption = if (config.isComplianceLogoEnabled()) {
                // The logo use case runs only when the logo is enabled.
                LogoOption.Logo(getComplianceLogoUseCase())
            } else {
                LogoOption.None
            },
            showGameLimits = config.isGameHistoryEnabled(),
            mode = BarMode.Default,
            showSlotHistoryButton = !config.isMarketingSuppressed(),  // Marketing suppressed = don't show history
            showCommunityButton = config.shouldShowCommunityButton(),
        )
    }
}
