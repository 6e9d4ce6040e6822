package com.velnedex.ballybet.corecontract.configuration

import app.features.FeatureKey

/**
 * The features of the "core" feature set; a remote feature "<name>" of module "core" matches
 * the constant of the same name in lower case.
 */
enum class CoreFeatures : FeatureKey {
    DEBUG_SHOW_TOAST_FOR_XMPP,
    DEBUG_SHOW_XMPP_WHEN_LOGGED_OUT,
    GOOGLE_IN_APP_UPDATE,
    LAST_PLAYED_GAME_BAR,
    LITTLE_MAN_BANNER,
    MANAGE_MY_DETAILS,
    MFE_UNIFIED_FRAMEWORK,
    NATIVE_SESSION_REMINDER,
    OTP,
    PAYMENTS_MICROAPP_REMOTE_CONFIG,
    REMOTE_CONFIGURABLE_SEARCH,
    RENEW_SPENDING_LIMIT_SESSION_ENABLED,
    SESSION_AND_SPENDING_LIMIT_XMPP_REACTION_ENABLED,
    SESSION_LIMIT_FORCED_LOGOUT,
    SESSION_LIMIT_SHOW_STAY_IN_GAME_BUTTON,
    SESSION_REMINDER_SHOW_CURRENT_TIME,
    SPORTS_VERTICAL_BADGE_AND_GROWL;

    override val fullName: String
        get() = "core/${name.lowercase()}"
}
