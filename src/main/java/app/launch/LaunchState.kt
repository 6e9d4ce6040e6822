package app.launch

import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity

/**
 * Main always has promotions; offers may be null when absent.
 */
sealed class LaunchState {
    object LaunchNone : LaunchState()

    data class Main(
        val dataPromo: PromotionsResponseEntity,
        val dataOffer: OffersEntityList?,
    ) : LaunchState()
}
