/*
 * Fetches dynamic DFG games and winners as Result2 values, each through a requestWithMockHeader
 * GET whose body is parsed into the given class.
 */
package app.dynamic

import app.api.ApiPaths
import app.dfg.DfgGameWinners
import app.dfg.DynamicDfgGamesList
import app.network2.ApiService
import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices

class DynamicGamesClient(val sdk: SdkServices) : CasinoNetworkApi {
    override suspend fun fetchGames(): Result2<DynamicDfgGamesList> {
        // memberId is null when the session flow holds no data, and it is appended to the games
        // path either way.
        val memberId = sdk.sessionApi.observeSessionData().value?.memberId

        return sdk.networkApi.requestWithMockHeader(Get(null), ApiPaths.concat("dynamic-dfgs/games/", memberId), DynamicDfgGamesList::class.java)
    }

    override suspend fun fetchWinners(jsonGamesWinners: String): Result2<DfgGameWinners> =
        sdk.networkApi.requestWithMockHeader(
            Get(null),
            ApiPaths.concat("dynamic-dfgs/winners/", jsonGamesWinners),
            DfgGameWinners::class.java
        )
}
