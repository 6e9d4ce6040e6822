/*
 * Holds the fallback feature switches and wraps them in a non-strict FeatureSet named "app", while
 * an extension on Sdk fetches the SDK's own set under that same name. APP_CONFIG is built from
 * DEFAULT_FEATURES, and it works only because object properties initialize in declaration order,
 * with the map declared first.
 */
package app.features2

import app.features.FeatureSet
import sdk.Sdk
import com.velnedex.ballybet.config.AppFeatures

/**
 * Default on/off values for the app features and the "app" feature set built from them.
 */
object FeatureFlags {

    /**
     * Each AppFeatures key appears once; a feature left out of this map has no default here, and a
     * changed value also changes what APP_CONFIG is built from.
     */
    val DEFAULT_FEATURES: Map<AppFeatures, Boolean> = mapOf(
        AppFeatures.COOKIE_CONSENT to false,
        AppFeatures.PUSH_NOTIFICATIONS to true,
        AppFeatures.LITTLE_MAN to false,
        AppFeatures.CASINO to false,
        AppFeatures.INCOME_ACCESS_TRACKING to false,
        AppFeatures.APPSFLYER_TRACKING to true,
        AppFeatures.CASINO_IN_GAME_NAV to false,
        AppFeatures.CASINO_IN_GAME_COMPLIANCE_BUTTON to true,
        AppFeatures.CASINO_IN_GAME_HISTORY_BUTTON to false,
        AppFeatures.CASINO_LOGGED_OUT_COMPLIANCE to false,
        AppFeatures.CASINO_DFG to true,
        AppFeatures.CASINO_COMPLIANCE_MENU_ITEM to false,
        AppFeatures.SESSION_TIMER to false,
        AppFeatures.RATING_POP_UP_AFTER_WITHDRAWAL to false,
        AppFeatures.SHOW_BONUS to false,
        AppFeatures.SHOW_EMPTY_BONUS to false,
        AppFeatures.CASINO_RULES_ON_GAME_INFO to false,
        AppFeatures.SESSION_REMINDER_REALITY_CHECK_SESSIONS to false,
        AppFeatures.ON_BOARDING to true,
        AppFeatures.BINGO_GAMES to false,
        AppFeatures.VAULT to false,
        AppFeatures.PROMOTIONS_TAB to true,
        AppFeatures.NEW_JACKPOT_GAMES_DESIGN to false,
        AppFeatures.LEGENDARY_JACKPOTS to false,
        AppFeatures.ELAPSED_TIME_LAST_LOGGED_IN_TOAST to false,
        AppFeatures.SPORTS_TAB to false,
        AppFeatures.BETS_TAB to false,
        AppFeatures.CASINO_IN_GAME_OPERATOR_BAR to false,
        AppFeatures.CASINO_IN_GAME_SESSION_REMINDER to false,
        AppFeatures.SIXTY_MINUTES_SESSION_REMINDER to false,
        AppFeatures.SLOT_LIMIT_ENABLED to false,
        AppFeatures.SHOW_GAME_INFO_RG_LOGO to false,
        AppFeatures.NATIVE_REGISTRATION to false,
        AppFeatures.NAVIGATION to false,
        AppFeatures.PARTNER_APP to false,
        AppFeatures.LOGIN_REQUIRED to false,
        AppFeatures.BLOCKED to false,
        AppFeatures.GEOFENCING to false,
        AppFeatures.LOBBY_PERSONALISATION to false
    )

    /**
     * Its name "app" is the same key that loadAppConfig asks the SDK for.
     */
    val APP_CONFIG = FeatureSet(
        name = "app",
        featureMap = DEFAULT_FEATURES,
        strictMode = false
    )

    /**
     * Declared as a member extension of the object, so callers need FeatureFlags in scope as a
     * receiver, for example with(FeatureFlags), and it returns the SDK's set rather than
     * APP_CONFIG.
     */
    fun Sdk.loadAppConfig(): FeatureSet {
        return this.getFeatureSet("app")
    }
}
