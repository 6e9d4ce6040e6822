/*
 * Pushes each jackpot update into the lobby sections that show its game, looking up those section
 * indexes by game name in the jackpot mapper.
 */
package lobby.sections.update

import com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager
import games.jackpot.JackpotUpdate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects game jackpot updates and updates lobby sections.
 */
class GameJackpotUpdater(private val manager: LobbySectionManager) :
    FlowCollector<JackpotUpdate> {
    override suspend fun emit(value: JackpotUpdate) {
        val mapper = manager.lobbyMapper
        val game = value.gameName
        // An update for a game with no entry in jackpotsByGame is dropped and no section changes.
        val appropriateSectionsIndexes =
            mapper.jackpotMapper.jackpotsByGame[game] ?: return
        mapper.jackpotMapper.applyJackpotValues(
            mapper.sections,
            appropriateSectionsIndexes,
            game,
            value.newJackpot
        )
    }
}
