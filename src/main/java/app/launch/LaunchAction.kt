/*
 * Lists the launch targets (promotion, offer or reward), each carrying only the URL to open. The
 * class is sealed, so a when over it covers all three cases without an else.
 */
package app.launch

sealed class LaunchAction {
    data class LaunchPromotion(
        val promotionUrl: String,
    ) : LaunchAction()

    data class LaunchOffer(
        val offerUrl: String,
    ) : LaunchAction()

    data class LaunchReward(
        val rewardUrl: String,
    ) : LaunchAction()
}
