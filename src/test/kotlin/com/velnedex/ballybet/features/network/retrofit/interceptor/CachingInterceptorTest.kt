package com.velnedex.ballybet.features.network.retrofit.interceptor

import app.config2.LobbyCacheConfig
import app.date.DateUtils
import app.storage.KeyValueStorage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachingInterceptorTest {
    private val server = MockWebServer().apply { start() }
    private val clock = object : DateUtils() {
        var time = 1_000L
        override fun now() = time
    }
    private val store = object : KeyValueStorage {
        val map = mutableMapOf<String, Any?>()
        override fun put(value: Any?, key: String): Boolean { map[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = map[key] as T?
        override fun remove(key: String) = map.remove(key) != null
        override fun clear() = map.clear()
        override fun contains(key: String) = map.containsKey(key)
    }
    private val interceptor = CachingInterceptor(clock, store).apply {
        cacheControl = LobbyCacheConfig(listOf("/lobby/"), 60_000L)
    }
    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()

    @After
    fun tearDown() = server.shutdown()

    private fun get(path: String): String =
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().use { it.body!!.string() }

    @Test
    fun matchingGetIsServedFromCacheUntilItsTimeToLive() {
        server.enqueue(MockResponse().setBody("v1"))
        server.enqueue(MockResponse().setBody("v2"))

        assertEquals("v1", get("/lobby/sections"))
        clock.time += 59_999
        assertEquals("v1", get("/lobby/sections"))
        clock.time += 1
        assertEquals("v2", get("/lobby/sections"))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun storedCopyIsUsedWhenMemoryIsEmpty() {
        val url = server.url("/lobby/games").toString()
        store.put("disk", url)
        store.put(clock.time, "${url}_timestamp")

        assertEquals("disk", get("/lobby/games"))
        assertEquals(0, server.requestCount)
    }

    @Test
    fun unmatchedUrlsAndFailedResponsesAreNotCached() {
        repeat(2) { server.enqueue(MockResponse().setBody("other")) }
        server.enqueue(MockResponse().setResponseCode(500).setBody("error"))
        server.enqueue(MockResponse().setBody("ok"))

        get("/account")
        get("/account")
        assertEquals("error", get("/lobby/x"))
        assertEquals("ok", get("/lobby/x"))
        assertEquals(4, server.requestCount)
    }
}
