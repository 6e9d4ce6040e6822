/*
 * Holds text and colour strings for a sports badge and a growl message, all optional and null
 * unless the JSON supplies them.
 */
package com.velnedex.ballybet.core.managers.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Colours stay raw strings here, so any parsing into display values happens wherever these fields
 * are read.
 */
data class SportsBadgeAndGrowlConfig(
    @SerializedName(value = "badgeTitle")
    val badgeTitle: String? = null,
    @SerializedName(value = "growlBackgroundColor")
    val growlBackgroundColor: String? = null,
    @SerializedName(value = "growlDescription")
    val growlDescription: String? = null,
    @SerializedName(value = "growlDescriptionColor")
    val growlDescriptionColor: String? = null,
    @SerializedName(value = "growlTitle")
    val growlTitle: String? = null,
    @SerializedName(value = "growlTitleColor")
    val growlTitleColor: String? = null,
    @SerializedName(value = "badgeBackgroundColor")
    val badgeBackgroundColor: String? = null,
    @SerializedName(value = "badgeTextColor")
    val badgeTextColor: String? = null
) : Serializable
