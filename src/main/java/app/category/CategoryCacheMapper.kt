/*
 * Converts a cached category into an InGameNavCategoryEntity, replacing null id, name, title and
 * url with empty values and copying availability unchanged.
 */
package app.category

import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import games.InGameNavCategoryEntity

fun CategoryCache.toCategoryModel(): InGameNavCategoryEntity {
    return InGameNavCategoryEntity(
        id = id.orEmpty(),
        name = name.orEmpty(),
        title = title.orEmpty(),
        url = url.orEmpty(),
        availability = availability
    )
}
