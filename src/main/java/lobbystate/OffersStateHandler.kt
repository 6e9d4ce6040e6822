package lobbystate

import kotlinx.coroutines.flow.StateFlow

/**
 * Changes the offers shown in the lobby's current state.
 */
interface OffersStateHandler {
    fun StateFlow<*>.removeOffer(offerUrl: String)
}
