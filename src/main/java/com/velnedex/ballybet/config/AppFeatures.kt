package com.velnedex.ballybet.config

import app.features.FeatureKey

/**
 * The features of the "app" feature set; a remote feature "<name>" of module "app" matches
 * the constant of the same name in lower case.
 */
enum class AppFeatures : FeatureKey {
    APPSFLYER_TRACKING,
    BETS_TAB,
    BINGO_GAMES,
    CASINO,
    CASINO_COMPLIANCE_MENU_ITEM,
    CASINO_DFG,
    CASINO_IN_GAME_COMPLIANCE_BUTTON,
    CASINO_IN_GAME_HISTORY_BUTTON,
    CASINO_IN_GAME_NAV,
    CASINO_IN_GAME_OPERATOR_BAR,
    CASINO_IN_GAME_SESSION_REMINDER,
    CASINO_LOGGED_OUT_COMPLIANCE,
    CASINO_RULES_ON_GAME_INFO,
    COOKIE_CONSENT,
    ELAPSED_TIME_LAST_LOGGED_IN_TOAST,
    INCOME_ACCESS_TRACKING,
    LEGENDARY_JACKPOTS,
    LITTLE_MAN,
    LOBBY_PERSONALISATION,
    NATIVE_REGISTRATION,
    NEW_JACKPOT_GAMES_DESIGN,
    ON_BOARDING,
    PROMOTIONS_TAB,
    PUSH_NOTIFICATIONS,
    RATING_POP_UP_AFTER_WITHDRAWAL,
    SESSION_REMINDER_REALITY_CHECK_SESSIONS,
    SESSION_TIMER,
    SHOW_BONUS,
    SHOW_EMPTY_BONUS,
    SHOW_GAME_INFO_RG_LOGO,
    SIXTY_MINUTES_SESSION_REMINDER,
    SLOT_LIMIT_ENABLED,
    SPORTS_TAB,
    VAULT;

    override val fullName: String
        get() = "app/${name.lowercase()}"
}
