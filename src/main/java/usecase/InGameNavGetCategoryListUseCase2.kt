package usecase

import games.InGameNavCategoryEntity

interface InGameNavGetCategoryListUseCase2 {
    suspend fun getCategoryList(): List<InGameNavCategoryEntity>
}
