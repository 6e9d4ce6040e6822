/*
 * Non-null winner totals for this week and last week, plus a list of WinnerDetails entries.
 */
package app.dfg

data class DfgWinners constructor(
    val wonThisWeek: Int,
    val wonLastWeek: Int,
    val winners: List<WinnerDetails>
)
