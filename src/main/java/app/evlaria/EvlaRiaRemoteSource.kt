package app.evlaria

import app.network2.Get
import app.network2.NetworkRequest
import app.network2.Result2
import app.garririo.limits.EvlaRia
import app.sdk.SdkServices

internal class EvlaRiaRemoteSource(val sdk: SdkServices) : EvlaRiaApi {
    override suspend fun fetchEvlaRia(skinId: String): Result2<EvlaRia?> {
        // A missing configured base URL falls back to the relative path, and skinId is appended
        // with no separator added.
        val baseUrl = sdk.slotLimitMenuOptionsApi.baseUrl
            ?: "api/excite/v2/game-config-api/v1/gaming/evlaRia/"
        return NetworkRequest.requestWithMockHeader(
            sdk.networkApi,
            method = Get(null),
            url = baseUrl + skinId,
            responseType = EvlaRia::class.java
        )
    }
}
