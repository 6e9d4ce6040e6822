package com.velnedex.ballybet.core.managers.configuration.models

import Oi.b_2
import java.io.Serializable

/**
 * Every message defaults to null, so callers must handle a missing text; fields are var and can be
 * reassigned after creation.
 */
data class XmppMessagesConfiguration(
    @b_2(value = "outsideBoundaryPopupBody")
    var outsideBoundaryPopupBody: String? = null,
    @b_2(value = "spendLimitPopupTitle")
    var spendLimitPopupTitle: String? = null,
    @b_2(value = "spendLimitPopupBody")
    var spendLimitPopupBody: String? = null,
    @b_2(value = "spendLimitPopupBodyWithAllowance")
    var spendLimitPopupBodyWithAllowance: String? = null,
    @b_2(value = "spendLimitPopupBodyWithRemainingAllowance")
    var spendLimitPopupBodyWithRemainingAllowance: String? = null,
    @b_2(value = "confirmNewLimitPopupTitle")
    var confirmNewLimitPopupTitle: String? = null,
    @b_2(value = "confirmNewLimitPopupBody")
    var confirmNewLimitPopupBody: String? = null
) : Serializable
