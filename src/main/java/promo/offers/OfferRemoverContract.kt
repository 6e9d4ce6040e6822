package promo.offers

import app.launch.LaunchState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes an offer out of the promotions screen's state once it has been used.
 */
interface OfferRemoverContract {
    fun MutableStateFlow<LaunchState>.removeOffer(offerUrl: String)
}
