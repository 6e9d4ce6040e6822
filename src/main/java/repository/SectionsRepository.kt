package repository

import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection

/**
 * The sections of one lobby category, or null when they can't be had.
 */
interface SectionsRepository {
    suspend fun getSections(categoryId: String): Array<CasinoGameSection>?
}
