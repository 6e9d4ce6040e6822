package dfg

import app.dfg.DFGame
import app.dfg.DfgConfiguration
import app.dfg.DfgDaysPlayed
import app.dfg.DfgSummary
import app.dfg.DfgWinners
import app.dfg.WinnerDetails
import app.dfg.WinnersDetails
import com.velnedex.ballybet.casino.lobby.data.model.dfg.DfgStatus

/**
 * Maps the daily free games' backend answers to their configuration, and keeps where the DFG
 * sections stand in the lobby's sections, so each countdown tick finds them without walking
 * every section.
 */
class DfgMapper {
    /** Positions of the DFG sections; empty until the first tick after the sections changed. */
    val indexes = mutableListOf<Int>()

    /** Forgets the positions, for sections that replace the ones they were taken from. */
    fun invalidateCache() {
        indexes.clear()
    }

    /**
     * A game's status is matched to [DfgStatus] by name ("in_progress" or "in-progress" is
     * IN_PROGRESS); any other status counts as available.
     */
    fun map(game: DFGame, winners: DfgWinners?): DfgConfiguration = DfgConfiguration(
        evlaRia = game.evlaRia,
        status = DfgStatus.entries.firstOrNull { it.name.equals(game.status.replace('-', '_'), ignoreCase = true) }
            ?: DfgStatus.AVAILABLE,
        summary = game.summary?.playerDetails?.let { details ->
            DfgSummary(
                currentDay = details.currentDay,
                daysPlayed = details.daysPlayed.map { DfgDaysPlayed(it.day, it.played, it.today, it.future) },
                mfgEarnedPicks = details.mfgDetails?.mfgEarnedPicks,
            )
        },
        winnersDetails = winners,
    )

    fun mapUpdatedWinners(details: WinnersDetails): DfgWinners = DfgWinners(
        wonThisWeek = details.wonThisWeek ?: 0,
        wonLastWeek = details.wonLastWeek ?: 0,
        winners = details.winners.orEmpty().map {
            WinnerDetails(it.screenName.orEmpty(), it.prize?.amount ?: 0, it.prize?.prizeType.orEmpty())
        },
    )
}
