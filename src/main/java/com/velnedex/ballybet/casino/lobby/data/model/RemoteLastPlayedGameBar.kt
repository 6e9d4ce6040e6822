package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a partial or empty bar object still parses and
 * callers must supply their own fallbacks.
 */
data class RemoteLastPlayedGameBar(
    @b_2("height") val height: Int? = null,
    @b_2("imageWidth") val imageWidth: Int? = null,
    @b_2("backgroundColor") val backgroundColor: String? = null,
    @b_2("titleTextColor") val titleTextColor: String? = null,
    @b_2("descTextColor") val descTextColor: String? = null,
    @b_2("cornerRadius") val cornerRadius: Int? = null,
    @b_2("crossSize") val crossSize: Double? = null,
    @b_2("spacerWidth") val spacerWidth: Int? = null,
    @b_2("crossColor") val crossColor: String? = null,
) : Serializable
