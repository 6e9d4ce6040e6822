package com.velnedex.ballybet.library.trackingcontract.model

/**
 * The values of a behaviour event's properties. Each value is logged as its lower-case constant
 * name, e.g. APP_LOGIN as "app_login".
 */
class FireBaseEventProperty {

    /** The name an analytics event is logged under. */
    enum class EventName {
        ACCOUNT_CREATED,
        APP_ACTIVE,
        APP_INSTALL,
        APP_LOGIN,
        CLICK_ACCOUNT_LIMITS_DROP_DOWN,
        CLICK_BALANCE,
        CLICK_BIOMETRIC_NEXT_TIME,
        CLICK_DEPOSIT_AND_BALANCE,
        CLICK_DFG,
        CLICK_FEATURED_CATEGORY,
        CLICK_FORGOTTEN_DETAILS,
        CLICK_FREE_CATEGORY,
        CLICK_GAMING_HISTORY,
        CLICK_GEO_LOCATION_POPUP_OK,
        CLICK_GEO_LOCATION_POPUP_SETTINGS,
        CLICK_HELP_AND_FAQ,
        CLICK_HISTORY_DROP_DOWN,
        CLICK_JOIN_NOW,
        CLICK_LIVE_CASINO_CATEGORY,
        CLICK_LOGIN,
        CLICK_LOGO,
        CLICK_LOG_OUT,
        CLICK_MY_ACCOUNT_DROP_DOWN,
        CLICK_PLAY_RESPONSIBLY,
        CLICK_PLAY_RESPONSIBLY_DROP_DOWN,
        CLICK_PROMOTION,
        CLICK_RESPONSIBLE_GAMING_CATEGORY,
        CLICK_SEARCH_RESULTS,
        CLICK_SEARCH_RESULTS_BAR,
        CLICK_SETTINGS_DROP_DOWN,
        CLICK_SLOTS_CATEGORY,
        CLICK_TABLE_GAMES_CATEGORY,
        CLICK_TERMS_AND_PRIVACY_DROP_DOWN,
        CLICK_VIP_CATEGORY,
        CLICK_WITHDRAW,
        DEPOSIT_SUCCESS,
        DEPOSIT_VISIT,
        FOOTER_LOGO,
        LOGIN_DISMISS,
        LOGIN_FAILURE,
        LOGIN_SUCCESS,
        NO_NAME,
        REGISTRATION_DEPOSIT,
        REGISTRATION_FIRST_DEPOSIT,
        REGISTRATION_SUCCESS,
        REGISTRATION_VISIT,
        SCROLL_SEARCH_RESULTS,
        VIEW_APP_REVIEW_POPUP,
        VIEW_GEO_LOCATION_POPUP,
        VIEW_NO_RESULTS_SHOWN,
        VIEW_REGISTRATION_STEP_1;

        val value: String get() = name.lowercase()
    }

    /** The part of the app an event comes from. */
    enum class Category {
        APP_BOTTOM_NAV_BAR,
        APP_FOOTER,
        APP_GLOBAL_MENU,
        APP_HEADER,
        APP_LOBBY,
        APP_LOGIN,
        APP_NEW_PLAYER_FLOW,
        APP_PROMOTIONS,
        APP_REGISTRATION,
        APP_REVIEW_POPUP,
        APP_SEARCH,
        NO_CATEGORY;

        val value: String get() = name.lowercase()
    }

    /** What the user did. */
    enum class Action {
        ACCOUNT_CREATED,
        CLICK,
        LOGIN,
        NO_ACTION,
        SCROLL,
        VIEW;

        val value: String get() = name.lowercase()
    }

    /** What the user acted on. */
    enum class Label {
        ACCOUNT_LIMITS_DROP_DOWN,
        APP_REVIEW_POPUP_RATE_APP_IN_STORE,
        BALANCE,
        BIOMETRIC_NEXT_TIME,
        DEPOSIT_AND_BALANCE,
        DFG,
        DISMISS,
        FEATURED_CATEGORY,
        FOOTER_LOGO,
        FORGOTTEN_DETAILS,
        FREE_CATEGORY,
        GAMING_HISTORY,
        GEO_LOCATION_POP_UP,
        GEO_LOCATION_POP_UP_OK,
        GEO_LOCATION_POP_UP_SETTINGS,
        HELP_AND_FAQ,
        HISTORY_DROP_DOWN,
        HOME,
        JOIN_NOW,
        LIVE_CASINO_CATEGORY,
        LOGIN,
        LOGIN_FAILURE,
        LOGIN_SUCCESS,
        LOGO,
        LOG_OUT,
        MY_ACCOUNT_DROP_DOWN,
        NO_LABEL,
        NO_RESULTS_SHOWN,
        PLAY_RESPONSIBLY,
        PLAY_RESPONSIBLY_DROP_DOWN,
        PROMOTION,
        REGISTRATION_COMPLETE,
        REGISTRATION_FIRST_DEPOSIT,
        REGISTRATION_STEP_1,
        REGISTRATION_VISIT,
        SEARCH_RESULTS,
        SEARCH_RESULTS_BAR,
        SETTINGS_DROP_DOWN,
        SLOTS_CATEGORY,
        SUCCESS,
        TABLE_GAMES_CATEGORY,
        TERMS_AND_PRIVACY_DROP_DOWN,
        VIP_CATEGORY,
        WITHDRAW;

        val value: String get() = name.lowercase()
    }

    /** The component an event comes from. */
    enum class Component {
        ;

        val value: String get() = name.lowercase()
    }

    /** The screen an event comes from. */
    enum class Screen {
        ;

        val value: String get() = name.lowercase()
    }

    /** The element an event concerns. */
    enum class Element {
        ;

        val value: String get() = name.lowercase()
    }

    /** What an event is for. */
    enum class Purpose {
        ;

        val value: String get() = name.lowercase()
    }
}
