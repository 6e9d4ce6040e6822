/*
 * Serializable pair of optional format and pattern strings, either of which may be null.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class IconCache(
    val format: String?,
    val pattern: String?,
) : Serializable
