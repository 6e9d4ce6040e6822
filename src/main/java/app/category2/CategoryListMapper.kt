package app.category2

import app.data.model.CategoryEntity
import app.data.model.Result2
import com.velnedex.ballybet.casino.lobby.data.model.Category
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import data.result.BaseMapper

/**
 * Maps data models from raw repository response(Array)
 * to the representation model needed for the UI
 * using ImageMapper to map the respective icon to the image url.
 * @see Category
 * @see CategoryEntity
 */
class CategoryListMapper(private val imageMapper: ImageMapper) :
    BaseMapper<Array<Category>, Array<CategoryCache>, List<CategoryEntity>>() {

    /**
     * Errors are wrapped in Fail unchanged.
     */
    override fun toError(error: Throwable): Result2.Fail<List<CategoryEntity>> {
        return Result2.Fail(error)
    }

    override fun fromRemote(
        remote: Array<Category>?,
        extra: Any?
    ): Result2.Success<List<CategoryEntity>> {
        // Only categories whose availability contains the exact value "native-*" are kept. A null
        // availability drops the category. A null array gives an empty Success, never Fail.
        val data = remote?.filter { category -> category.availability?.contains("native-*") == true }
            ?.map { category ->
                category.toCache().toUiModel(imageMapper)
            }
            .orEmpty()
        return Result2.Success(data)
    }

    override fun fromCache(
        cache: Array<CategoryCache>?,
        extra: Any?
    ): Result2.Success<List<CategoryEntity>> {
        // Same filter as fromRemote, but toCache is skipped because cache items are already in
        // cache form.
        val data = cache?.filter { category -> category.availability?.contains("native-*") == true }
            ?.map { category ->
                category.toUiModel(imageMapper)
            }
            .orEmpty()
        return Result2.Success(data)
    }

}
