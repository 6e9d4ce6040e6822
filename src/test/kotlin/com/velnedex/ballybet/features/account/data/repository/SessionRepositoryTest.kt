package com.velnedex.ballybet.features.account.data.repository

import api.envelopes.BalanceEnvelope
import api.envelopes.BalanceEnvelopeListItem
import app.config.LanguageSetter
import app.config2.CurrencyConfiguration
import app.repository.remote.BalanceApi
import app.repository.remote.ConstantsRepository
import app.session.MemberSessionStore
import app.storage.KeyValueStorage
import com.velnedex.ballybet.shared.contracts.account.MemberStorageEnvelope
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {
    private class MemoryStorage : KeyValueStorage {
        val values = mutableMapOf<String, Any?>()
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = values.containsKey(key)
    }

    @Test
    fun aFetchedBalanceIsCachedAndShownAndAFailedFetchKeepsTheLastCachedAmounts() = runBlocking {
        var wallet: HttpResponse<BalanceEnvelope> = HttpResponse(
            NetworkResult.Success(BalanceEnvelope(7, listOf(
                BalanceEnvelopeListItem("CASH", 12.5f, "GBP"),
                BalanceEnvelopeListItem("BONUS", 3f, "GBP"),
            ))),
            emptyMap(), 200,
        )
        val currencies = mutableListOf<String>()
        val repository = SessionRepository(
            object : BalanceApi { override suspend fun fetchBalance() = wallet },
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConstantsRepository::class.java)) { _, _, _ -> null } as ConstantsRepository,
            MemberSessionStore(MemoryStorage(), MemoryStorage()),
            object : LanguageSetter {
                override fun setLanguage(language: String) { currencies += language }
                override fun getLocaleState(): CurrencyConfiguration = error("unused")
            },
        )

        repository.loadStatus()
        assertEquals(12.5f, repository.statusFlow.value.balance)
        assertEquals(3f, repository.statusFlow.value.bonus)
        assertEquals(listOf("GBP"), currencies)

        // The wallet call fails: the error comes back, the session keeps showing the cached amounts.
        wallet = HttpResponse(NetworkResult.Failure(IOException("offline")))
        val failed = repository.loadStatus()
        assertEquals(-1, failed.code)
        assertEquals(12.5f, repository.statusFlow.value.balance)
        assertEquals(3f, repository.statusFlow.value.bonus)
    }

    @Test
    fun aLogoutDuringTheBalanceFetchLeavesNoMemberInTheSession() = runBlocking {
        val store = MemberSessionStore(MemoryStorage(), MemoryStorage())
        store.setMemberData(MemberStorageEnvelope(1001, "1", "token", null, "player", null, 1001, null, null, null,
            true, false, null, null, null, null, null, null))
        val repository = SessionRepository(
            // The player logs out while the wallet call is on its way.
            object : BalanceApi {
                override suspend fun fetchBalance(): HttpResponse<BalanceEnvelope> {
                    store.clearMemberData()
                    return HttpResponse(NetworkResult.Success(BalanceEnvelope(7, listOf(BalanceEnvelopeListItem("CASH", 1f, "USD")))), emptyMap(), 200)
                }
            },
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConstantsRepository::class.java)) { _, _, _ -> null } as ConstantsRepository,
            store,
            object : LanguageSetter {
                override fun setLanguage(language: String) = Unit
                override fun getLocaleState(): CurrencyConfiguration = error("unused")
            },
        )

        repository.loadStatus()
        assertEquals("0", repository.statusFlow.value.memberId)
    }
}
