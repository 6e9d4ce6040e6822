package app.config2

import Oi.b_2

/**
 * Both fields default to null, so this class can be built with no arguments; timeToLive's unit is
 * not fixed here.
 */
data class LobbyCacheConfig(
    @b_2("cacheUrlsPattern")
    val cacheUrlsPattern: List<String>? = null,
    @b_2("timeToLive")
    val timeToLive: Long? = null
)
