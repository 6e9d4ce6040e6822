/*
 * Serializable wrapper around a single StyleCache, which may be null.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class SectionStyleCache(
    val main: StyleCache?,
) : Serializable
