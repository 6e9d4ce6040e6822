package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Only representativeColor is non-nullable, so every slide is expected to carry it while the other
 * fields may be missing.
 */
data class CasinoSlide(
    @b_2("image") val image: String?,
    @b_2("representativeColor") val representativeColor: String,
    @b_2("link") val link: String?,
    @b_2("bucketType") val bucketType: String?,
    @b_2("name") val name: String?,
) : Serializable
