package casino.remote

import app.network2.Result2
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category

/**
 * The Excite content backend's lobby: the site's categories, the sections of a layout and the
 * games of one of its sections.
 */
interface ExciteLobbySource {
    suspend fun getCategories(): Result2<Array<Category>>

    suspend fun getSections(layoutId: String): Result2<Array<CasinoGameSection>>

    suspend fun getGames(layoutId: String, sectionId: String?, loggedIn: Boolean): Result2<Array<CasinoGame>>
}
