package com.velnedex.ballybet.casino.game.domain.provider

import app.append.EvlaRiaData
import app.currency.mapping.FlagResponseMapper
import app.data.model.Result2
import app.evlaria.EvlaRiaApi
import app.garririo.limits.EvlaRiaResponse
import app.network2.ApiSuccess
import app.network2.Failure
import app.network2.Result2 as ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvlaRiaProviderTest {
    private fun provider(answer: ApiResult<EvlaRiaResponse?>) = EvlaRiaProvider(object : EvlaRiaApi {
        override suspend fun fetchEvlaRia(skinId: String) = answer
    }, FlagResponseMapper())

    @Test
    fun theSkinsFlagSaysWhetherTheSpanishSessionLimitApplies() = runBlocking {
        val on = provider(ApiResult(ApiSuccess(EvlaRiaResponse(enabled = true)), emptyMap(), 200)).lookupContent("es")
        assertEquals(EvlaRiaData(requiresSpanishSessionLimit = true), (on as Result2.Success).entity)

        val noAnswer = provider(ApiResult(ApiSuccess<EvlaRiaResponse?>(null), emptyMap(), 200)).lookupContent("es")
        assertEquals(null, (noAnswer as Result2.Success).entity)

        val failed = provider(ApiResult(Failure(IllegalStateException("offline")))).lookupContent("es")
        assertEquals("offline", (failed as Result2.Fail).error.message)
    }
}
