package casino.remote

import app.network2.Result2
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category

/**
 * The personalised lobby's content (read when lobby personalisation is on, instead of the lobby
 * cache): the categories, and the sections of a category (null when they can't be had).
 */
interface LazyListStateHolder {
    suspend fun getCategories(): Result2<Array<Category>>

    suspend fun getSections(categoryId: String): Array<CasinoGameSection>?
}
