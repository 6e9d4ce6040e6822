package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Both flags are required, one for each login state.
 */
data class Visibility(
    @b_2("loggedIn") val loggedIn: Boolean,
    @b_2("loggedOut") val loggedOut: Boolean
) : Serializable
