/*
 * Copies a network Category into its cache form field by field, rebuilding icons as IconCache and
 * the background as BackgroundCache.
 */
package app.category2

import com.velnedex.ballybet.casino.lobby.data.model.Category
import com.velnedex.ballybet.casino.lobby.data.model.cache.BackgroundCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.IconCache

fun Category.toCache(): CategoryCache {
    // Null icons or a null background stay null here; no empty list or default is substituted.
    return CategoryCache(
        id = id,
        name = name,
        title = title,
        availability = availability,
        icons = icons?.map { icon ->
            IconCache(icon.format, icon.pattern)
        },
        url = url,
        background = background?.let { background ->
            BackgroundCache(background.color)
        },
        slug = slug
    )
}
