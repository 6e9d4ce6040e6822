package casino.remote

import app.network2.Result2
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category

/**
 * The lobby's backend: its categories, the sections of a category and the games recommended to
 * the member.
 */
interface CasinoLobbySource {
    suspend fun getCategories(): Result2<Array<Category>>

    suspend fun getSections(categoryId: String): Result2<Array<CasinoGameSection>>

    suspend fun getRecommendedGames(): Result2<Array<CasinoGame>>
}
