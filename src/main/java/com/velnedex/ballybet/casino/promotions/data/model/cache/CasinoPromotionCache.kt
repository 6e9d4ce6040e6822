package com.velnedex.ballybet.casino.promotions.data.model.cache

/**
 * The cached form of a promotion: the response fields that the promotions screen maps.
 */
data class CasinoPromotionCache(
    val bucket: String?,
    val title: String?,
    val path: String?,
    val imagePattern: String?,
    val url: String?,
    val startDate: String?,
    val endDate: String?,
    val devices: List<String>?
)
