package searchsource

import app.data.model.GameEntity
import app.data.model.Result2

/**
 * Looks games up by a search query.
 */
interface SearchDataSource {
    suspend fun search(query: String): Result2<List<GameEntity.CasinoGameEntity>>
}
