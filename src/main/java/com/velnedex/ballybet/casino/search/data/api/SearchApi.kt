/*
 * Builds the remote search URL from remote search config, device type, session member id and
 * locale, then fetches an array of search result items from it. fetchSearchResults picks the
 * request path from the base-URL-override flag, and both paths call buildSearchUrl on every fetch,
 * so config or session changes take effect on the next request.
 */
package com.velnedex.ballybet.casino.search.data.api

import com.velnedex.ballybet.casino.contracts.deviceinfo.DeviceType
import com.velnedex.ballybet.casino.search.data.model.SearchResultItem
import logging.Logger
import app.network2.Result2 as ApiResult
import app.network2.Failure
import app.network2.Get
import app.sdk.SdkServices
import kotlin.coroutines.cancellation.CancellationException

class SearchApi(private val sharedSdk: SdkServices) {

    fun buildSearchUrl(): String {
        val isLoggedOut = sharedSdk.remoteSearchConfigApi.isLoggedOut()
        val urlReplaceKey = sharedSdk.remoteSearchConfigApi.urlReplaceKey()
        var url = sharedSdk.remoteSearchConfigApi.searchUrl()
        val deviceType = sharedSdk.deviceInfoApi.getDeviceType()
        // A phone while not logged out gives "android"; any other device, or a phone while
        // isLoggedOut is true, gives the device type's platformName.
        val platformType = if (deviceType == DeviceType.PHONE && !isLoggedOut) "android" else deviceType.platformName
        // With no session data the member id falls back to "0", which the auth check below treats
        // the same as having no member.
        val memberId = sharedSdk.sessionApi.observeSessionData().value?.memberId ?: "0"
        val locale = sharedSdk.configurationApi.locale()

        // Without a replace key the platform value never enters the URL.
        if (urlReplaceKey != null) {
            url = url.replace(urlReplaceKey, platformType)
        }

        // The query string is added only when not logged out; for example, member "123" and locale
        // "en" give "url?auth=true&locale=en", while member "0" gives "url?locale=en".
        url = if (!isLoggedOut) {
            if (memberId.isNotEmpty() && memberId != "0") {
                "$url?auth=true&locale=$locale"
            } else {
                "$url?locale=$locale"
            }
        } else {
            url
        }

        return url
    }

    suspend fun performWithBaseUrlOverridden(): ApiResult<Array<SearchResultItem>> {
        return try {
            sharedSdk.networkApi.request(
                request = Get(null),
                path = buildSearchUrl(),
                headers = emptyMap(),
                clazz = Array<SearchResultItem>::class.java
            )
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of being
            // turned into a Failure result.
            throw e
        } catch (e: Exception) {
            Logger.forest.e(e.stackTraceToString())
            // Any other exception is logged and wrapped in a Failure, so callers get a result
            // rather than an exception.
            ApiResult(Failure(e))
        }
    }

    suspend fun fetchSearchResults(): ApiResult<Array<SearchResultItem>> {
        return if (sharedSdk.remoteSearchConfigApi.isBaseUrlOverridden()) {
            performWithBaseUrlOverridden()
        } else {
            // This branch has no local catch, so exceptions thrown here reach the caller.
            sharedSdk.networkApi.requestWithMockHeader(
                request = Get(null),
                path = buildSearchUrl(),
                clazz = Array<SearchResultItem>::class.java
            )
        }
    }
}
