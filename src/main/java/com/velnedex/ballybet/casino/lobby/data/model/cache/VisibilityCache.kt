/*
 * Serializable pair of flags, one for logged-in and one for logged-out state.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class VisibilityCache(
    val loggedIn: Boolean,
    val loggedOut: Boolean,
) : Serializable
