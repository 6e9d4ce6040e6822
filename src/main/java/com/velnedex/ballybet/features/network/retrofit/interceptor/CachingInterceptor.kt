/*
 * Serves GET requests whose URL matches the configured patterns from a two-level cache and
 * otherwise goes to the network. The first level is an in-memory map and the second is
 * KeyValueStorage. A disk hit is copied back into memory. A 200 network response is written to
 * both levels with the current time before its body is rebuilt and returned. An entry is fresh
 * only while its age is below cacheControl's timeToLive, which falls back to 0 when cacheControl
 * is null.
 */
package com.velnedex.ballybet.features.network.retrofit.interceptor

import app.cache.CacheEntry
import app.config2.LobbyCacheConfig
import app.date.DateUtils
import app.storage.KeyValueStorage
import app.url.UrlMatcher
import logging.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.concurrent.ConcurrentHashMap

class CachingInterceptor(
    private val dateUtils: DateUtils,
    private val storage: KeyValueStorage
) : Interceptor {

    /**
     * Source of the URL patterns and the time-to-live, which is compared against differences of
     * dateUtils.now(). It can be replaced at any time and is re-read on every request.
     */
    var cacheControl: LobbyCacheConfig? = null

    /**
     * Keyed by the full URL string including the query, so URLs that differ only in their query
     * parameters are cached separately.
     */
    private val memoryCache by lazy { ConcurrentHashMap<String, CacheEntry>() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only cache GET requests
        if (request.method != "GET") {
            return chain.proceed(request)
        }
        val url = request.url.toString()

        // Match URL against patterns
        val patterns = cacheControl?.cacheUrlsPattern ?: emptyList()
        if (!UrlMatcher.matches(url, patterns)) {
            return chain.proceed(request)
        }

        // 1. Try memory cache first
        val memoryCached = memoryCache[url]
        if (memoryCached != null) {
            // Example: with timestamp 1000, now 1500 and timeToLive 600, the age is 500, which is
            // below 600, so the request hits. At now 1700 the age is 700 and the lookup falls
            // through to disk.
            val age = dateUtils.now() - memoryCached.timestamp
            if (age < (cacheControl?.timeToLive ?: 0L)) {
                Logger.debug("Memory Cache hit for $url")
                return buildCachedResponse(chain, memoryCached.data)
            } else {
                Logger.debug("Memory Cache expired for $url")
            }
        }

        // 2. Try disk cache
        val diskCached = storage.get<String>(url)
        if (diskCached != null) {
            // A missing timestamp reads as 0, making the age equal to now(), so such an entry is
            // stale unless timeToLive exceeds the current time.
            val savedTimestamp = storage.get<Long>("${url}_timestamp") ?: 0L
            val ageDisk = dateUtils.now() - savedTimestamp
            if (ageDisk < (cacheControl?.timeToLive ?: 0L)) {
                Logger.debug("Disk Cache hit for $url")
                // Warm up memory cache
                memoryCache[url] = CacheEntry(diskCached, savedTimestamp)
                return buildCachedResponse(chain, diskCached)
            } else {
                Logger.debug("Disk Cache expired for $url")
            }
        }

        // 3. Cache miss → proceed to network
        Logger.debug("Cache miss for $url")
        val response = chain.proceed(request)

        // 4. Save response (if success)
        val body = response.body
        // string() consumes the network body for every status code, which is why the response is
        // rebuilt below with a fresh body carrying the original content type.
        val bodyString = body?.string().orEmpty()

        // Only an exact 200 is stored; any other code passes through uncached.
        if (response.code == 200) {
            // memory
            memoryCache[url] = CacheEntry(bodyString, dateUtils.now())

            // disk
            storage.put(bodyString, url)
            storage.put(dateUtils.now(), "${url}_timestamp")
        }

        return response.newBuilder()
            .body(
                bodyString.toResponseBody(
                    body?.contentType()
                )
            )
            .build()
    }


    /**
     * Cached replies are built with fixed values: code 200, HTTP_1_0 and an application/json body.
     * Headers and the content type of the original network response are not kept.
     */
    private fun buildCachedResponse(chain: Interceptor.Chain, data: String): Response =
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_0)
            .code(200)
            .message("OK")
            .body(
                data.toResponseBody(
                    "application/json".toMediaType()
                )
            )
            .build()
}
