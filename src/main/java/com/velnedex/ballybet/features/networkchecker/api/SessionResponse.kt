/*
 * Gson-parsed session check reply holding whether the server deems the session valid.
 */
package com.velnedex.ballybet.features.networkchecker.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SessionResponse(
    @SerializedName("sessionValid")
    val sessionValid: Boolean
) : Serializable
