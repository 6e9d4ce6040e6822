/*
 * Runs a game search through the data source and returns the games found, throwing
 * SearchQueryException when the source reports a failure.
 */
package com.velnedex.ballybet.casino.search.domain.usecase

import com.velnedex.ballybet.casino.search.domain.exception.SearchQueryException
import kotlinx.coroutines.flow.MutableSharedFlow
import app.data.model.GameEntity
import app.data.model.Result2
import searchgames.SearchGames
import searchsource.SearchDataSource

class SearchGamesUseCase(
    private val dataSource: SearchDataSource,
) : SearchGames {
    override val searchFlow = MutableSharedFlow<String>()

    override suspend fun searchGames(query: String): List<GameEntity.CasinoGameEntity> {
        return when (val searchResult = dataSource.search(query = query)) {
            is Result2.Success -> {
                if (searchResult.entity.isEmpty()) {
                    // A query with no matches is published on searchFlow before the empty list is
                    // returned; with no replay, only active collectors see it.
                    searchFlow.emit(query)
                }
                searchResult.entity
            }
            is Result2.Fail -> {
                throw SearchQueryException(searchResult.error.message)
            }
        }
    }
}
