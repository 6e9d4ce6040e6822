package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable
import java.util.HashMap

/** Model for the web component declaration */
data class WebComponentData(
    @b_2("name") val name: String,
    @b_2("location") val location: String,
    @b_2("attributes") val attributes: HashMap<String, Any>
) : Serializable
