/*
 * Refreshes the cached search items from SearchApi when the cache is stale or the login state has
 * changed since the items were cached. On success it stores the items with the current time and
 * login state, which the next call compares against. On failure it only logs, so the previous
 * cache stays in place.
 */
package com.velnedex.ballybet.casino.search.data.cache

import cache.CacheApi
import com.velnedex.ballybet.casino.search.data.api.SearchApi
import com.velnedex.ballybet.casino.search.data.model.SearchResultItem
import java.util.concurrent.TimeUnit
import logging.Logger
import app.network2.ApiSuccess
import app.network2.Failure
import app.sdk.SdkServices

class SearchCacheHandler(
    val cacheApi: CacheApi,
    private val searchApi: SearchApi,
    private val sharedSdk: SdkServices
) {
    suspend fun updateCacheIfNeeded() {
        val cacheDuration = sharedSdk.remoteSearchConfigApi.cacheDurationMinutes()
        val cachedTimestamp = cacheApi.getCachedTimestamp()
        val currentTimeInMillis = System.currentTimeMillis()

        // For example, a 15-minute duration is 900000 ms, and an entry cached 10 minutes ago
        // (600000 ms) is still fresh; a missing timestamp counts as stale.
        val isCacheStale = cachedTimestamp?.let {
            currentTimeInMillis - it >= TimeUnit.MINUTES.toMillis(cacheDuration.toLong())
        } ?: true

        val cachedLoginState = cacheApi.getCachedLoginState()
        val currentLoginState = cacheApi.getUserLoginState()
        // A null cached state, meaning nothing has been cached yet, does not count as a change.
        val isLoginStateChanged = cachedLoginState != null && currentLoginState != cachedLoginState

        // A fresh cache is kept unless the login state changed for a session-dependent search
        if (!isCacheStale && (!isLoginStateChanged || sharedSdk.remoteSearchConfigApi.isLoggedOut())) {
            return
        }

        val searchResponseResult = searchApi.fetchSearchResults()

        when (val searchResponse = searchResponseResult.response) {
            is ApiSuccess<*> -> {
                // The body is cast unchecked to the array type that SearchApi requested. The login
                // state is read again here, so the stored value reflects the state when the fetch
                // finished.
                cacheApi.updateCache(searchResponse.body as Array<SearchResultItem>, System.currentTimeMillis(), cacheApi.getUserLoginState())
            }
            is Failure<*> -> {
                Logger.forest.e("Failed to update search cache with error, ${searchResponse.error}")
            }
        }
    }
}
