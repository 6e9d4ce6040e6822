/*
 * Looks up content for a skin id by fetching the raw response from the API and passing it through
 * the mapper to get a Result2 of optional data.
 */
package com.velnedex.ballybet.casino.game.domain.provider

import app.evlaria.EvlaRiaApi
import app.sdk3.EvlaRiaProvider2
import app.currency.mapping.FlagResponseMapper
import app.append.EvlaRiaData
import app.data.model.Result2

class EvlaRiaProvider(
    private val evlaRiaAPI: EvlaRiaApi,
    private val evlaRiaEntityMapper: FlagResponseMapper
) : EvlaRiaProvider2 {

    override suspend fun lookupContent(
        skinId: String
    ): Result2<EvlaRiaData?> {
        val response = evlaRiaAPI.fetchEvlaRia(skinId)
        return evlaRiaEntityMapper.mapResult(response, null)
    }
}
