/*
 * Applies each emitted list of Bingo game info to the lobby mapper's sections, passing true as the
 * third argument, where BingoSectionsRefresher passes false.
 */
package lobby.sections.update

import app.bingo2.BingoGameInfo
import com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects fresh Bingo game info and updates lobby sections.
 */
class BingoSectionsForceRefresher(private val manager: LobbySectionManager) :
    FlowCollector<List<BingoGameInfo>> {
    override suspend fun emit(value: List<BingoGameInfo>) {
        val mapper = manager.lobbyMapper
        mapper.bingoMapper.applyGameInfos(mapper.sections, value, true)
    }
}
