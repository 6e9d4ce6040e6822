/*
 * Loads the category list from the data source, returning its entities on success and throwing on
 * failure.
 */
package com.velnedex.ballybet.casino.lobby.domain.usecase

import com.velnedex.ballybet.casino.lobby.domain.exception.CasinoApiException
import datasource.CategoryDataSource
import app.data.model.CategoryEntity
import app.data.model.Result2
import app.promo.data.CategoryListUseCase

internal class GetCategoryListUseCase(
    private val dataSource: CategoryDataSource,
) : CategoryListUseCase {

    override suspend operator fun invoke(): List<CategoryEntity> = when (val result = dataSource.getCategories()) {
        is Result2.Success -> result.entity
        is Result2.Fail -> throw CasinoApiException(result.error.message)
    }
}
