/*
 * Turns the data source's category result into a plain list, throwing CasinoApiException when the
 * fetch fails.
 */
package com.velnedex.ballybet.casino.ingamenav.domain.usecase

import datasource.InGameNavDataSource
import usecase.InGameNavGetCategoryListUseCase2
import app.data.model.Result2
import com.velnedex.ballybet.casino.lobby.domain.exception.CasinoApiException
import games.InGameNavCategoryEntity

class InGameNavGetCategoryListUseCase(
    private val inGameNavDataSource: InGameNavDataSource,
) : InGameNavGetCategoryListUseCase2 {
    override suspend fun getCategoryList(): List<InGameNavCategoryEntity> {
        // A Fail result is rethrown with only the error's message, so callers get either the
        // category list or an exception and never a Result2.
        return when (val result = inGameNavDataSource.getCategories()) {
            is Result2.Success -> result.entity
            is Result2.Fail -> throw CasinoApiException(result.error.message)
        }
    }
}
