/*
 * Fetches the evlaRia config for one skin. The path is the configured base URL, or a fixed default
 * when none is set, followed by the skin ID, and the body is parsed as EvlaRiaResponse.
 */
package app.evlaria

import app.network2.Get
import app.network2.Result2
import app.garririo.limits.EvlaRiaResponse
import app.sdk.SdkServices

internal class EvlaRiaRemoteSource(val sdk: SdkServices) : EvlaRiaApi {
    override suspend fun fetchEvlaRia(skinId: String): Result2<EvlaRiaResponse?> {
        val baseUrl = sdk.slotLimitMenuOptionsApi.baseUrl
            ?: "api/excite/v2/game-config-api/v1/gaming/evlaRia/"
        return sdk.networkApi.requestWithMockHeader(
            request = Get(null),
            path = baseUrl + skinId,
            clazz = EvlaRiaResponse::class.java
        )
    }
}
