package casino.lobby.remote

import app.network2.Result2
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection

/**
 * One fixed set of sections from the backend (the rewards sections of the vault).
 */
interface SectionsDataSource {
    suspend fun fetchSections(): Result2<Array<CasinoGameSection>>
}
