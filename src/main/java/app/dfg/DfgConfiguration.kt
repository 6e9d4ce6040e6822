/*
 * Combines evlaRia, a DfgStatus, and an optional summary and winners into one immutable value.
 */
package app.dfg

import com.velnedex.ballybet.casino.lobby.data.model.dfg.DfgStatus

data class DfgConfiguration constructor(
    val evlaRia: String,
    val status: DfgStatus,
    val summary: DfgSummary?,
    val winnersDetails: DfgWinners?
)
