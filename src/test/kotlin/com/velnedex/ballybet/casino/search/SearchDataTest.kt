package com.velnedex.ballybet.casino.search

import app.config5.SessionApi
import app.config5.SessionData
import app.device.DeviceInfoApi
import app.network2.ApiService
import app.network2.ApiSuccess
import app.network2.Failure
import app.network2.Get
import app.network2.Request
import app.network2.Result2
import app.sdk.fake
import app.sdk.fakeSdk
import cache.CacheApi
import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.search.data.api.SearchApi
import com.velnedex.ballybet.casino.search.data.cache.SearchCacheHandler
import com.velnedex.ballybet.casino.search.data.model.SearchResultItem
import config.CasinoConfigApi
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.RemoteSearchConfigApi

@RunWith(RobolectricTestRunner::class)
class SearchDataTest {
    private fun searchConfig(loggedOut: Boolean, cacheMinutes: Int = 30) = fake<RemoteSearchConfigApi>(
        "searchUrl" to "https://search.example/{platform}/games",
        "urlReplaceKey" to "{platform}",
        "isBaseUrlOverridden" to false,
        "isLoggedOut" to loggedOut,
        "cacheDurationMinutes" to cacheMinutes,
    )

    private fun session(memberId: String) = fake<SessionApi>(
        "observeSessionData" to MutableStateFlow(SessionData(memberId, 0.0, 0.0, "", false, "", 0)),
    )

    private fun device(type: DeviceType) = fake<DeviceInfoApi>("getDeviceType" to type)

    private val english = fake<CasinoConfigApi>("locale" to Locale.UK)

    private class Network(private val answer: Result2<*>) : ApiService {
        var calls = 0
        override suspend fun get(get: Get, path: String, headers: Map<String, String>, clazz: Class<*>) = throw UnsupportedOperationException()
        override suspend fun getWithQuery(get: Get, path: String, headers: Map<String, String>, clazz: Class<*>) = throw UnsupportedOperationException()
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> request(request: Request, path: String, headers: Map<String, String>, clazz: Class<T>): Result2<T> {
            calls++
            return answer as Result2<T>
        }
    }

    private class Cache(var timestamp: Long?, var cachedLogin: Boolean?, val userLogin: Boolean) : CacheApi {
        var stored: Array<SearchResultItem>? = null
        override fun getCachedItems() = stored?.toList() ?: emptyList()
        override fun getCachedTimestamp() = timestamp
        override fun getCachedLoginState() = cachedLogin
        override fun getUserLoginState() = userLogin
        override fun updateCache(items: Array<SearchResultItem>, timestamp: Long, loginState: Boolean) {
            stored = items
            this.timestamp = timestamp
            cachedLogin = loginState
        }
    }

    @Test
    fun theSearchUrlNamesThePlatformAndAddsTheSessionOnlyWhenLoggedIn() {
        fun url(loggedOut: Boolean, type: DeviceType, memberId: String) =
            SearchApi(fakeSdk(searchConfig(loggedOut), device(type), session(memberId), english)).buildSearchUrl()

        assertEquals("https://search.example/android/games?auth=true&locale=en_GB", url(false, DeviceType.PHONE, "42"))
        assertEquals("https://search.example/android/games?locale=en_GB", url(false, DeviceType.PHONE, "0"))
        assertEquals("https://search.example/tablet/games?auth=true&locale=en_GB", url(false, DeviceType.TABLET, "42"))
        assertEquals("https://search.example/mobile/games", url(true, DeviceType.PHONE, "42"))
    }

    private val item = SearchResultItem(listOf("slots"), "rainbow", "Rainbow Riches", null, null, null)

    private fun found() = Result2<Array<SearchResultItem>>(ApiSuccess(arrayOf(item)), emptyMap(), 200)

    private fun handler(cache: Cache, network: Network, loggedOutSearch: Boolean = false): SearchCacheHandler {
        val sdk = fakeSdk(searchConfig(loggedOutSearch), device(DeviceType.PHONE), session("42"), english, network)
        return SearchCacheHandler(cache, SearchApi(sdk), sdk)
    }

    @Test
    fun theCacheIsRefetchedOnlyWhenStaleOrTheLoginChanged() = runBlocking {
        val fresh = System.currentTimeMillis() - 60_000L
        val stale = System.currentTimeMillis() - 30 * 60_000L

        val kept = Network(found())
        handler(Cache(fresh, cachedLogin = true, userLogin = true), kept).updateCacheIfNeeded()
        assertEquals(0, kept.calls)

        val loggedOutSearch = Network(found())
        handler(Cache(fresh, cachedLogin = false, userLogin = true), loggedOutSearch, loggedOutSearch = true).updateCacheIfNeeded()
        assertEquals(0, loggedOutSearch.calls)

        val loginChanged = Cache(fresh, cachedLogin = false, userLogin = true)
        handler(loginChanged, Network(found())).updateCacheIfNeeded()
        assertEquals(listOf(item), loginChanged.getCachedItems())
        assertEquals(true, loginChanged.cachedLogin)

        val expired = Cache(stale, cachedLogin = null, userLogin = false)
        handler(expired, Network(found())).updateCacheIfNeeded()
        assertEquals(listOf(item), expired.getCachedItems())
    }

    @Test
    fun aFailedFetchLeavesTheCacheAsItWas() = runBlocking {
        val cache = Cache(null, cachedLogin = null, userLogin = true)
        handler(cache, Network(Result2(Failure<Array<SearchResultItem>>(IllegalStateException("down"))))).updateCacheIfNeeded()
        assertNull(cache.stored)
        assertNull(cache.timestamp)
    }
}
