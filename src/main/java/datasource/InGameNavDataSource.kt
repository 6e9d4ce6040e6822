package datasource

import app.data.model.Result2
import games.GameSection
import games.InGameNavCategoryEntity

interface InGameNavDataSource {
    suspend fun getCategories(): Result2<List<InGameNavCategoryEntity>>

    /** The game sections of one category. */
    suspend fun getSection(sectionId: String): Result2<List<GameSection>>
}
