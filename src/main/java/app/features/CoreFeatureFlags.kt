/*
 * Declares built-in defaults for core features, wraps them in a non-strict FeatureSet named
 * "core", and lets Sdk fetch the set registered under that name.
 */
package app.features

import sdk.Sdk
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures

/**
 * Every core feature starts off except the session and spending limit XMPP reaction and the forced
 * logout on session limit.
 */
private val DEFAULT_FEATURES: Map<CoreFeatures, Boolean> = mapOf(
    CoreFeatures.GOOGLE_IN_APP_UPDATE to false,
    CoreFeatures.NATIVE_SESSION_REMINDER to false,
    CoreFeatures.OTP to false,
    CoreFeatures.MANAGE_MY_DETAILS to false,
    CoreFeatures.LAST_PLAYED_GAME_BAR to false,
    CoreFeatures.SPORTS_VERTICAL_BADGE_AND_GROWL to false,
    CoreFeatures.LITTLE_MAN_BANNER to false,
    CoreFeatures.DEBUG_SHOW_XMPP_WHEN_LOGGED_OUT to false,
    CoreFeatures.DEBUG_SHOW_TOAST_FOR_XMPP to false,
    CoreFeatures.SESSION_REMINDER_SHOW_CURRENT_TIME to false,
    CoreFeatures.PAYMENTS_MICROAPP_REMOTE_CONFIG to false,
    CoreFeatures.MFE_UNIFIED_FRAMEWORK to false,
    CoreFeatures.SESSION_AND_SPENDING_LIMIT_XMPP_REACTION_ENABLED to true,
    CoreFeatures.RENEW_SPENDING_LIMIT_SESSION_ENABLED to false,
    CoreFeatures.SESSION_LIMIT_FORCED_LOGOUT to true,
    CoreFeatures.SESSION_LIMIT_SHOW_STAY_IN_GAME_BUTTON to false,
    CoreFeatures.REMOTE_CONFIGURABLE_SEARCH to false
)

val CORE_CONFIG: FeatureSet = FeatureSet(name = "core", featureMap = DEFAULT_FEATURES, strictMode = false)

fun Sdk.getCoreConfig(): FeatureSet {
    // Looks up by name instead of returning CORE_CONFIG, so the result is whatever Sdk holds for
    // "core".
    return getFeatureSet(CORE_CONFIG.name)
}
