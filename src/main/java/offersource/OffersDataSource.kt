package offersource

import app.data.model.Result2
import app.offers.OffersEntityList

/**
 * Loads the user's offers from the backend.
 */
interface OffersDataSource {
    suspend fun fetchOffers(): Result2<OffersEntityList?>
}
