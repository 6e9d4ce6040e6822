package searchgames

import app.data.model.GameEntity
import kotlinx.coroutines.flow.SharedFlow

/**
 * The games search: the games matching a query, and the queries that matched nothing.
 */
interface SearchGames {
    val searchFlow: SharedFlow<String>

    suspend fun searchGames(query: String): List<GameEntity.CasinoGameEntity>
}
