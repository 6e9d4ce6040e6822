package datasource

import app.data.model.Result2
import games.InGameNavCategoryEntity

interface InGameNavDataSource {
    suspend fun getCategories(): Result2<List<InGameNavCategoryEntity>>
}
