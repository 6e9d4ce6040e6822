package casino.lobby.sections

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.data.model.GameEntity
import app.data.model.SectionEntity
import bingo.mapping.BingoSectionMapper
import com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper.JackpotMapper
import dfg.DfgMapper

/**
 * Holds the lobby sections and keeps the three mappers' caches in step with them.
 */
class CasinoSectionsHolder(
    val jackpotMapper: JackpotMapper,
    val dfgMapper: DfgMapper,
    val bingoMapper: BingoSectionMapper,
) {
    val sections = arrayListOf<SectionEntity>()

    /**
     * Clears the list and refills it in place, so references already taken from sections see the
     * new content.
     */
    fun replaceSections(newSection: List<SectionEntity>) {
        sections.apply {
            clear()
            addAll(newSection)
        }

        // The mappers cache data derived from the old list, such as section positions, so they
        // must be invalidated after every replacement.
        jackpotMapper.invalidateCache()
        dfgMapper.invalidateCache()
        bingoMapper.invalidateCache()
    }

    fun updateDfgTime(dfgTime: String) {
        val sections = sections
        // Positions of the DFG sections are cached in the mapper until the sections are replaced
        val indexes = dfgMapper.indexes.ifEmpty {
            sections
                .mapIndexedNotNull { index, section -> if (section is SectionEntity.DFGSectionEntity) index else null }
                .also { dfgMapper.indexes += it }
        }

        indexes.forEach { index ->
            with(sections[index] as SectionEntity.DFGSectionEntity) {
                // A section with no games gets an empty list, so nothing is updated for it.
                val gameList = games ?: SnapshotStateList()
                for (i in 0 until gameList.size) {
                    // Every game in a DFG section must be a DfgGameEntity; any other type throws
                    // ClassCastException.
                    val game = gameList[i] as GameEntity.DfgGameEntity
                    // Writing by index replaces each entry in place; the jackpot is set to null.
                    gameList[i] = game.withJackpotAndTimeUntilEndOfDay(null, dfgTime)
                }
            }
        }
    }
}
