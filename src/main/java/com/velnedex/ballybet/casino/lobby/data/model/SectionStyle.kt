package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Without a main entry, main stays null and no style is applied.
 */
class SectionStyle(
    @b_2("main") val main: Style? = null
) : Serializable
