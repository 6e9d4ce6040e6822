/*
 * Unwraps the data source's Result2 into an offers list, throwing OfferException when no offers
 * come back.
 */
package com.velnedex.ballybet.casino.offers.domain.usecase

import app.data.model.Result2
import app.offers.OffersEntityList
import offersource.OffersDataSource
import app.dalnorio.timer.OffersUseCase
import com.velnedex.ballybet.casino.offers.domain.exception.OfferException

class GetOffersUseCase(val dataSource: OffersDataSource): OffersUseCase {
    override suspend fun getOffers(): OffersEntityList {
        // A Success with a null entity also throws, so callers either get a non-null list or an
        // exception carrying the Fail error's message.
        return when (val result = dataSource.fetchOffers()) {
            is Result2.Success -> result.entity ?: throw OfferException("Offer data is null")
            is Result2.Fail -> throw OfferException(result.error.message)
        }
    }
}
