/*
 * Applies each emitted list of Bingo game info to the lobby mapper's sections with the third
 * argument false. It otherwise matches BingoSectionsForceRefresher, which passes true.
 */
package lobby.sections.update

import app.bingo2.BingoGameInfo
import com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects fresh Bingo game info and updates lobby sections.
 */
class BingoSectionsRefresher(private val manager: LobbySectionManager) :
    FlowCollector<List<BingoGameInfo>> {
    override suspend fun emit(value: List<BingoGameInfo>) {
        val mapper = manager.lobbyMapper
        mapper.bingoMapper.applyGameInfos(mapper.sections, value, false)
    }
}
