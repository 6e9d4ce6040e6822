package lobbycache

import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category
import kotlinx.coroutines.flow.SharedFlow

/**
 * Fills the lobby cache: the categories, then the sections of every category, and tells on
 * getSectionsFlow when the sections are in.
 */
interface CacheInitHandler {
    fun getSectionsFlow(): SharedFlow<Unit?>

    fun cacheCategories(categories: Array<Category?>)

    fun initialiseSectionCache(initialSectionKey: String, initSectionItems: Array<CasinoGameSection?>?)
}
