/*
 * Fetches one game's info by ID through the SDK network API with a bodyless GET, typed as
 * GameInfoResponse.
 */
package games.api

import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import game.GameInfoResponse

class ExciteGameService(
    private val sdk: SdkServices
) : GameContentSource {
    override suspend fun fetchGame(id: String): Result2<GameInfoResponse> {
        val locale = sdk.configurationApi.locale()
        val siteId = sdk.configurationApi.siteId()
        // Locale and site ID are read from configuration on every call, so each request path
        // carries the current values alongside the game ID.
        val path = "api/excite/v2/content/sites/$siteId/platform/android/games/$id?locale=$locale"
        return sdk.networkApi.requestWithMockHeader(
            request = Get(null),
            path = path,
            clazz = GameInfoResponse::class.java
        )
    }
}
