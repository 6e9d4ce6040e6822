/*
 * Gson model of winner lists and weekly counts, in which every field is nullable. Because
 * mfgTotalPrizesLastMonth is List<Any>, Gson fills it with untyped maps, strings or doubles.
 */
package app.dfg

import com.google.gson.annotations.SerializedName

data class WinnersDetails(
	@SerializedName("winners") val winners: List<WinnerInfo>?,
	@SerializedName("wonThisWeek") val wonThisWeek: Int?,
	@SerializedName("wonLastWeek") val wonLastWeek: Int?,
	@SerializedName("mfgPreviousWinners") val mfgPreviousWinners: Int?,
	@SerializedName("dfgTotalPrizesThisWeek") val dfgTotalPrizesThisWeek: List<PrizeDetail>?,
	@SerializedName("mfgTotalPrizesLastMonth") val mfgTotalPrizesLastMonth: List<Any>?
)
