package lobby.sections.update

import com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the DFG countdown (the formatted time until the end of the day) and writes it into
 * the DFG games of the lobby sections.
 */
class DfgTimeUpdater(private val manager: LobbySectionManager) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        manager.lobbyMapper.updateDfgTime(value)
    }
}
