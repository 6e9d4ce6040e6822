/*
 * Fetches one game's info by ID from a fixed games-info path with a bodyless GET, returning the
 * result typed as GameInfoResponse.
 */
package games.api

import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import game.GameInfoResponse

class GameInfoService(
    private val sdk: SdkServices
) : GameContentSource {
    override suspend fun fetchGame(id: String): Result2<GameInfoResponse> {
        return sdk.networkApi.requestWithMockHeader(
            request = Get(null),
            path = "api/gm/games/info/$id",
            clazz = GameInfoResponse::class.java
        )
    }
}
