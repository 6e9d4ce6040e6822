/*
 * Removes, as an atomic StateFlow update, every offer whose url equals offerUrl from a LaunchMain
 * state. Any other state is left as it is.
 */
package promo.offers

import app.launch.LaunchState
import app.offers.OffersEntityList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class OfferRemover :
    OfferRemoverContract {
    override fun MutableStateFlow<LaunchState>.removeOffer(offerUrl: String) {
        // update reruns this lambda if the state changes concurrently. A null dataOffer or a null
        // offer list stays null. Duplicate matches are all filtered out.
        update { currentState ->
            when (currentState) {
                is LaunchState.LaunchMain -> LaunchState.LaunchMain(
                    currentState.dataPromo,
                    currentState.dataOffer?.let { dataOffer ->
                        OffersEntityList(dataOffer.offerEntityList?.filter { it.url != offerUrl })
                    })
                else -> currentState
            }
        }
    }
}
