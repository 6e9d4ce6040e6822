package com.velnedex.ballybet.features.account.data.provider

import app.repository.remote.QuickDepositApi
import app.storage.KeyValueStorage
import com.google.gson.Gson
import com.velnedex.ballybet.features.account.data.envelopes.QuickDepositEnvelope
import com.velnedex.ballybet.features.account.data.repository.QuickDepositRepository
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class QuickDepositProviderTest {

    private class MapStorage : KeyValueStorage {
        val map = HashMap<String, Any?>()
        override fun put(value: Any?, key: String): Boolean { map[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = map[key] as T?
        override fun remove(key: String): Boolean = map.remove(key) != null
        override fun clear() = map.clear()
        override fun contains(key: String): Boolean = map.containsKey(key)
    }

    private fun fallbackAfter(answer: suspend () -> HttpResponse<QuickDepositEnvelope>): String? {
        val api = object : QuickDepositApi {
            override suspend fun fetchQuickDeposit() = answer()
        }
        val storage = MapStorage()
        val provider = QuickDepositProvider(QuickDepositRepository(api), Gson(), storage)
        runBlocking { provider.fetchQuickDeposit() }
        return provider.getFallbackPaymentMethod()
    }

    @Test
    fun `an error response names the fallback payment method, or a parse failure`() {
        assertEquals("OXA", fallbackAfter {
            HttpResponse(NetworkResult.Failure(Exception("{\"fallbackPaymentMethod\":\"OXA\"}")))
        })
        assertEquals("FALLBACK_TYPE_PARSE_EXCEPTION", fallbackAfter {
            HttpResponse(NetworkResult.Failure(Exception("not json")))
        })
    }

    @Test
    fun `a success means no fallback and a failed request is an IO exception`() {
        assertEquals("NO_FALLBACK", fallbackAfter {
            HttpResponse(NetworkResult.Success(QuickDepositEnvelope()), emptyMap(), 200)
        })
        assertEquals("IO_EXCEPTION", fallbackAfter { throw IOException("offline") })
    }
}
