package com.velnedex.ballybet.ui.features.casino.session

import app.config5.SessionData as ConfigSessionData
import app.session3.SessionData

/**
 * The session as the casino reads it; the amounts become doubles and the points are dropped.
 */
fun SessionData.mapToConfigSessionData(): ConfigSessionData = ConfigSessionData(
    memberId = memberId,
    balance = balance.toDouble(),
    bonus = bonus.toDouble(),
    thirdPartyGamingToken = thirdPartyGamingToken,
    isMarketingSuppressed = isMarketingSuppressed,
    username = username,
    loginId = loginId,
)
