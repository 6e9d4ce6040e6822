package com.velnedex.ballybet.core.managers.configuration.models

import Oi.b_2
import java.io.Serializable

/**
 * The list has no default and is non-null, so the key must be present; an empty list is allowed.
 */
data class RemoteMfeConfigList(
    @b_2(value = "remoteMfeConfigList")
    var remoteMfeConfigList: List<RemoteMfeConfig>
) : Serializable
