package app.dynamic

import app.dfg.DfgGameWinners
import app.dfg.DynamicDFGamesList
import app.network2.Result2

/**
 * The daily free games' backend: the member's games with their progress, and the winners of one
 * game.
 */
interface CasinoNetworkApi {
    suspend fun fetchGames(): Result2<DynamicDFGamesList>

    suspend fun fetchWinners(jsonGamesWinners: String): Result2<DfgGameWinners>
}
