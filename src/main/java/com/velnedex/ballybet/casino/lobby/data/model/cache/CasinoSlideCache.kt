/*
 * Serializable slide entry in which representativeColor is the only field that can never be null.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class CasinoSlideCache(
    val image: String?,
    val representativeColor: String,
    val link: String?,
    val bucketType: String?,
    val name: String?,
) : Serializable
