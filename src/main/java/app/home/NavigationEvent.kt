/*
 * Closed set of navigation requests: URL cases carry a string, game cases a name, and the
 * remaining cases carry nothing.
 */
package app.home

sealed class NavigationEvent {
    data class LaunchOffer(val offerUrl: String) : NavigationEvent()

    data class LaunchReward(val rewardUrl: String) : NavigationEvent()

    data class NavigateToRoute(val url: String) : NavigationEvent()

    data class ShowPromotion(val url: String) : NavigationEvent()

    data class ShowGameInfo(val gameName: String) : NavigationEvent()
    /**
     * Data objects have no payload but get a readable toString.
     */
    data object ShowComplianceContent : NavigationEvent()
    data object ShowMarketingSuppressed : NavigationEvent()
    data object ShowVIPContent : NavigationEvent()
    data class ResumeGame(val gameName: String, val isDemo: Boolean) : NavigationEvent()
}
