package repository

import app.network2.ApiSuccess
import casino.remote.CasinoLobbySource
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection

/**
 * The sections of a lobby category from the lobby's backend; null when the request fails.
 */
class LobbySectionsRepository(
    private val lobbySource: CasinoLobbySource,
) : SectionsRepository {
    @Suppress("UNCHECKED_CAST")
    override suspend fun getSections(categoryId: String): Array<CasinoGameSection>? =
        (lobbySource.getSections(categoryId).response as? ApiSuccess<*>)?.body as? Array<CasinoGameSection>
}
