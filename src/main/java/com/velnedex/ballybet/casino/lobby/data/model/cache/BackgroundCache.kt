package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

/**
 * Implements Serializable, so every field type must be serializable too. A missing color falls
 * back to "white" rather than null.
 */
data class BackgroundCache(val color: String = "white") : Serializable
