/*
 * Gson-mapped pair of required flags, one for the logged-in state and one for the logged-out
 * state.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Visibility(
    @SerializedName("loggedIn") val loggedIn: Boolean,
    @SerializedName("loggedOut") val loggedOut: Boolean
) : Serializable
