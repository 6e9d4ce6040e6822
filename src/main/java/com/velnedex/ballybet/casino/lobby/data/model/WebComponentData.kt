package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/** Model for the web component declaration */
data class WebComponentData(
    @SerializedName("name") val name: String,
    @SerializedName("location") val location: String,
    @SerializedName("attributes") val attributes: HashMap<String, Any>
) : Serializable
