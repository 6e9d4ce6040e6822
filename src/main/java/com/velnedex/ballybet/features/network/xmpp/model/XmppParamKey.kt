package com.velnedex.ballybet.features.network.xmpp.model

/**
 * The param-key of a param in an XMPP event stanza.
 */
enum class XmppParamKey(val key: String) {
    PARAM_NEXT_PERIOD_START_TIME("nextPeriodStartTime"),
    PARAM_SPENDING_ALLOWANCE("spendingAllowance"),
    PARAM_TOTAL_SPENT("totalSpent"),
    PARAM_WAGER_AMOUNT("wagerAmount"),
    PARAM_SESSION_ID("sessionId"),
    PARAM_LIMIT_TYPE("limitType"),
    PARAM_COOL_OFF_END_TIME("coolOffEndTime"),
    PARAM_ALLOWANCE_IN_MINS("allowanceInMins"),
    PARAM_LOGIN_ID("loginId"),
    PARAM_SESSION_DURATION("sessionDuration"),
    PARAM_TOTAL_SESSION_WAGERS("totalSessionWagers")
}
