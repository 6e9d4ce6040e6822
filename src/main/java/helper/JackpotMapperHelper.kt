package helper

import app.data.model.GameEntity
import app.data.model.SectionEntity
import games.jackpot.GameLobbyIndexes
import games.jackpot.GamePosition
import jackpot.JackpotInfo

/**
 * Finds where each game that has jackpot info sits in the lobby sections.
 */
class JackpotMapperHelper {

    /**
     * A game named in the jackpot list of a Red Tiger, Blueprint or Legendary section gets that
     * section's jackpot positions and its index in the list; any other game gets its positions in
     * the sections' game lists. Games without jackpot info are left out.
     */
    fun mapIndexesOfGames(
        lobbySections: List<SectionEntity>,
        jackpotsInfoByGame: Map<String, JackpotInfo>
    ): Map<String, GameLobbyIndexes> {
        val indexesByGame = linkedMapOf<String, GameLobbyIndexes>()
        lobbySections.forEachIndexed { sectionIndex, section ->
            val jackpots = when (section) {
                is SectionEntity.RedTigerJackpotEntity -> section.jackpots
                is SectionEntity.BlueprintJackpotEntity -> section.jackpots
                is SectionEntity.LegendaryJackpotEntity -> section.jackpots
                else -> return@forEachIndexed
            }
            jackpots.forEachIndexed { jackpotIndex, jackpot ->
                val name = jackpot.name
                if (name !in jackpotsInfoByGame) return@forEachIndexed
                val indexes = indexesByGame.getOrPut(name) {
                    when (section) {
                        is SectionEntity.RedTigerJackpotEntity -> GameLobbyIndexes(indexInRedTigerEntity = jackpotIndex)
                        is SectionEntity.BlueprintJackpotEntity -> GameLobbyIndexes(indexInBlueprintEntity = jackpotIndex)
                        else -> GameLobbyIndexes(indexInLegendaryJackpotEntity = jackpotIndex)
                    }
                }
                indexes.sectionIndexes += GamePosition(sectionIndex, jackpotIndex)
            }
        }
        lobbySections.forEachIndexed { sectionIndex, section ->
            val games: List<GameEntity> = when (section) {
                is SectionEntity.GamesWrapperEntity -> section.games
                is SectionEntity.DFGSectionEntity -> section.games.orEmpty()
                is SectionEntity.RedTigerJackpotEntity -> section.games
                is SectionEntity.BlueprintJackpotEntity -> section.games
                is SectionEntity.LegendaryJackpotEntity -> section.games
                else -> return@forEachIndexed
            }
            games.forEachIndexed { gameIndex, game ->
                val name = game.name ?: return@forEachIndexed
                val isThumbnail = if (section is SectionEntity.DFGSectionEntity) game is GameEntity.DfgGameEntity else game is GameEntity.CasinoGameEntity
                if (!isThumbnail || name !in jackpotsInfoByGame) return@forEachIndexed
                val indexes = indexesByGame.getOrPut(name) { GameLobbyIndexes() }
                val isSectionJackpot = indexes.indexInRedTigerEntity != -1 ||
                    indexes.indexInBlueprintEntity != -1 || indexes.indexInLegendaryJackpotEntity != -1
                if (!isSectionJackpot) indexes.sectionIndexes += GamePosition(sectionIndex, gameIndex)
            }
        }
        return indexesByGame
    }
}
