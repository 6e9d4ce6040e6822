/*
 * Summary without Gson annotations, holding the current day, a DfgDaysPlayed list and an
 * earned-pick count, all nullable.
 */
package app.dfg

data class DfgSummary constructor(
    val currentDay: String?,
    val daysPlayed: List<DfgDaysPlayed>?,
    val mfgEarnedPicks: Int?
)
