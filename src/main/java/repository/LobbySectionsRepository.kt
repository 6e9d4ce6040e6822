package repository

import app.network2.ApiSuccess
import app.network2.Result2
import casino.remote.CasinoLobbySource
import casino.remote.LazyListStateHolder
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category

/**
 * The sections of a lobby category from the lobby's backend; null when the request fails. As the
 * personalised lobby's content, also the backend's categories.
 */
class LobbySectionsRepository(
    private val lobbySource: CasinoLobbySource,
) : SectionsRepository, LazyListStateHolder {
    override suspend fun getCategories(): Result2<Array<Category>> = lobbySource.getCategories()

    @Suppress("UNCHECKED_CAST")
    override suspend fun getSections(categoryId: String): Array<CasinoGameSection>? =
        (lobbySource.getSections(categoryId).response as? ApiSuccess<*>)?.body as? Array<CasinoGameSection>
}
