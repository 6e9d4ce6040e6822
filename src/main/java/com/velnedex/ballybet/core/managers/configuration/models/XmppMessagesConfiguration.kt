/*
 * Holds optional popup texts for boundary and spend-limit messages, filled by Gson from keys that
 * match each property name.
 */
package com.velnedex.ballybet.core.managers.configuration.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties are var, so a parsed instance can be edited after loading; every one stays null until
 * the JSON or a caller sets it.
 */
data class XmppMessagesConfiguration(
    @SerializedName(value = "outsideBoundaryPopupBody")
    var outsideBoundaryPopupBody: String? = null,
    @SerializedName(value = "spendLimitPopupTitle")
    var spendLimitPopupTitle: String? = null,
    @SerializedName(value = "spendLimitPopupBody")
    var spendLimitPopupBody: String? = null,
    @SerializedName(value = "spendLimitPopupBodyWithAllowance")
    var spendLimitPopupBodyWithAllowance: String? = null,
    @SerializedName(value = "spendLimitPopupBodyWithRemainingAllowance")
    var spendLimitPopupBodyWithRemainingAllowance: String? = null,
    @SerializedName(value = "confirmNewLimitPopupTitle")
    var confirmNewLimitPopupTitle: String? = null,
    @SerializedName(value = "confirmNewLimitPopupBody")
    var confirmNewLimitPopupBody: String? = null
) : Serializable
