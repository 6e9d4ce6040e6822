package app.casino.sections

import com.velnedex.ballybet.casino.lobby.domain.entity.CasinoGameLayoutType
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache

/**
 * Rules the section mapper applies before it picks a section kind.
 */
object SectionMapperRules {
    /**
     * A section with games shows them as game sections (split when the list is long), except a
     * DFG section, whose games go into its own carousel.
     */
    fun hasSplitGames(cache: CasinoGameSectionCache): Boolean =
        !cache.games.isNullOrEmpty() && cache.layout?.type !in CasinoGameLayoutType.DYNAMIC_DFG.types
}
