package com.velnedex.ballybet.casino.contracts.model

/**
 * The values of the casino's behaviour event properties. Each enum value is its lower-case
 * constant name, which matches the app's FireBaseEventProperty value of the same name.
 */
class CasinoFireBaseEventProperty {

    enum class EventName {
        CLICK_FEATURED_CATEGORY,
        CLICK_FREE_CATEGORY,
        CLICK_GAME,
        CLICK_LAST_PLAYED_GAME,
        CLICK_LIVE_CASINO_CATEGORY,
        CLICK_PROMOTION,
        CLICK_PROMOTIONAL_BANNER,
        CLICK_RESPONSIBLE_GAMING_CATEGORY,
        CLICK_SEARCH_RESULTS,
        CLICK_SEARCH_RESULTS_BAR,
        CLICK_SLOTS_CATEGORY,
        CLICK_STATIC_BANNER,
        CLICK_TABLE_GAMES_CATEGORY,
        CLICK_VIDEO_BANNER,
        CLICK_VIP_CATEGORY,
        DISMISS_LAST_PLAYED_GAME,
        SCROLL_SEARCH_RESULTS,
        VIEW_LAST_PLAYED_GAME,
        VIEW_NO_RESULTS_SHOWN;

        val value: String get() = name.lowercase()
    }

    enum class Category {
        APP_LAST_PLAYED_GAME,
        APP_LOBBY,
        APP_PROMOTIONS,
        APP_SEARCH;

        val value: String get() = name.lowercase()
    }

    enum class Action {
        CLICK,
        SCROLL,
        VIEW;

        val value: String get() = name.lowercase()
    }

    enum class Label {
        FEATURED_CATEGORY,
        FREE_CATEGORY,
        GAME,
        LAST_PLAYED_GAME,
        LIVE_CASINO_CATEGORY,
        NO_RESULTS_SHOWN,
        PLAY_RESPONSIBLY,
        PROMOTION,
        PROMOTIONAL_BANNER,
        SEARCH_RESULTS,
        SEARCH_RESULTS_BAR,
        SLOTS_CATEGORY,
        STATIC_BANNER,
        TABLE_GAMES_CATEGORY,
        VIDEO_BANNER,
        VIP_CATEGORY;

        val value: String get() = name.lowercase()
    }

    enum class Component {
        ;

        val value: String get() = name.lowercase()
    }

    enum class Screen {
        ;

        val value: String get() = name.lowercase()
    }

    enum class Element {
        ;

        val value: String get() = name.lowercase()
    }

    enum class Purpose {
        ;

        val value: String get() = name.lowercase()
    }

    /** A free-text name. */
    sealed class Name(open val value: String) {
        data class RawValue(override val value: String) : Name(value)
    }

    /** A free-text section. */
    sealed class Section(open val value: String) {
        data class EventSection(override val value: String) : Section(value)
    }

    /** A free-text promotion position. */
    sealed class Position(open val value: String) {
        data class PromoPosition(override val value: String) : Position(value)
    }
}
