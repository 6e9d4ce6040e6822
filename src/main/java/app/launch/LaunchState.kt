package app.launch

import app.offers.OffersEntityList
import app.promotions.view.PromotionsResponseEntity

/**
 * LaunchMain always has promotions; offers may be null when absent.
 */
sealed class LaunchState {
    object NONE : LaunchState()

    data class LaunchMain(
        val dataPromo: PromotionsResponseEntity,
        val dataOffer: OffersEntityList?,
    ) : LaunchState()
}
