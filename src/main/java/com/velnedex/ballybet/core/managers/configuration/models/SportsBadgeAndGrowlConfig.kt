package com.velnedex.ballybet.core.managers.configuration.models

import Oi.b_2
import java.io.Serializable

/**
 * Every field defaults to null, so a partial configuration builds and unset texts or colours stay
 * null.
 */
data class SportsBadgeAndGrowlConfig(
    @b_2(value = "badgeTitle")
    val badgeTitle: String? = null,
    @b_2(value = "growlBackgroundColor")
    val growlBackgroundColor: String? = null,
    @b_2(value = "growlDescription")
    val growlDescription: String? = null,
    @b_2(value = "growlDescriptionColor")
    val growlDescriptionColor: String? = null,
    @b_2(value = "growlTitle")
    val growlTitle: String? = null,
    @b_2(value = "growlTitleColor")
    val growlTitleColor: String? = null,
    @b_2(value = "badgeBackgroundColor")
    val badgeBackgroundColor: String? = null,
    @b_2(value = "badgeTextColor")
    val badgeTextColor: String? = null
) : Serializable
