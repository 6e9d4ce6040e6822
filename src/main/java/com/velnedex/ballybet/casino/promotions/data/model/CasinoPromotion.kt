package com.velnedex.ballybet.casino.promotions.data.model

/**
 * One promotion of the response: the user bucket it is meant for (none: everyone), its image path
 * pattern, link, date window (MM/dd/yyyy-style dates; a "/13/" month means unset) and devices.
 */
data class CasinoPromotion(
    val bucket: String?,
    val title: String?,
    val path: String?,
    val imagePattern: String?,
    val url: String?,
    val startDate: String?,
    val endDate: String?,
    val devices: List<String>?
)
