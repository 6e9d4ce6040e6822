package app.category2

import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import app.data.model.BackgroundEntity
import app.data.model.CategoryEntity
import app.data.model.IconEntity

/**
 * Maps Cache Category object to the UI model,
 * uses ImageMapper to map the respective icon to the image url.
 */
fun CategoryCache.toUiModel(imageMapper: ImageMapper): CategoryEntity {
    // A missing background falls back to "white", so the UI model always has one.
    val background = this.background?.let { background ->
        BackgroundEntity(background.color)
    } ?: BackgroundEntity("white")

    // Null strings become empty strings, but icons stays null when absent.
    return CategoryEntity(
        id = id.orEmpty(),
        name = name.orEmpty(),
        title = title.orEmpty(),
        icons = icons?.map { icon ->
            val pattern = icon.pattern.orEmpty()
            // A null pattern reaches scaledImageUrl as an empty string.
            IconEntity(imageMapper.scaledImageUrl(pattern))
        },
        url = url.orEmpty(),
        background = background,
        slug = slug.orEmpty()
    )
}
