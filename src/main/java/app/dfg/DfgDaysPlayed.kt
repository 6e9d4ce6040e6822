/*
 * Plain nullable day record without Gson annotations, with the same fields as DaysDetail.
 */
package app.dfg

data class DfgDaysPlayed constructor(
    val day: String?,
    val played: Boolean?,
    val today: Boolean?,
    val future: Boolean?
)
