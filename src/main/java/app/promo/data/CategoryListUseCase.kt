package app.promo.data

import app.data.model.CategoryEntity

/**
 * Gives the lobby's menu categories.
 */
interface CategoryListUseCase {
    suspend operator fun invoke(): List<CategoryEntity>
}
