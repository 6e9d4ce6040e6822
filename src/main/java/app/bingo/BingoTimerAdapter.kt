package app.bingo

import com.velnedex.ballybet.casino.lobby.domain.bingo.manager.BingoManager
import com.velnedex.ballybet.casino.lobby.domain.dfg.timer.DfgTimer

/**
 * The lobby's live parts: the bingo streams and the DFG countdown.
 */
class BingoTimerAdapter(
    val bingoManager: BingoManager,
    val dfgTimer: DfgTimer,
)
