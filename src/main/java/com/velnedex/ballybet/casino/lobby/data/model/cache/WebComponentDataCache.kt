/*
 * Serializable name, location and attribute map; serializing succeeds only if every attribute
 * value is itself serializable.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable
import java.util.HashMap

data class WebComponentDataCache(
    val name: String,
    val location: String,
    val attributes: HashMap<String, Any>,
) : Serializable
