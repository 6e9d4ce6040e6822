/*
 * Wraps the JSON array under remoteMfeConfigList, giving one RemoteMfeConfig per element, in array
 * order.
 */
package com.velnedex.ballybet.core.managers.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoteMfeConfigList(
    @SerializedName(value = "remoteMfeConfigList")
    var remoteMfeConfigList: List<RemoteMfeConfig>
) : Serializable
