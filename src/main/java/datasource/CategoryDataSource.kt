package datasource

import app.data.model.CategoryEntity
import app.data.model.RemoteLastPlayedGameBarEntity
import app.data.model.Result2
import app.data.model.SectionEntity

/**
 * The lobby's data: its categories, the sections of one category, and the look of the last
 * played game bar.
 */
interface CategoryDataSource {
    suspend fun getCategories(): Result2<List<CategoryEntity>>

    suspend fun fetchSections(categoryAlias: String): Result2<List<SectionEntity>>

    suspend fun fetchLastPlayedGameBar(): RemoteLastPlayedGameBarEntity
}
