package com.velnedex.ballybet.casino.shared.presentation.navigation.model

import app.casino.routing.RouteConfig
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType
import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement
import screens.ExternalScreenDestination

private const val CATEGORY_KEY = "CATEGORY_KEY"
private const val GAME_NAME_KEY = "game_name_key"
private const val GAME_URL_KEY = "GAME_URL_KEY"
private const val PROMO_URL_KEY = "promo_url_key"
private const val WEB_URL_KEY = "WEB_URL_KEY"
private const val SEARCH_KEY = "SEARCH_KEY"

// Playing for money needs a logged-in user inside the permitted area.
private val PLAY_REQUIREMENTS = listOf(CasinoRouteRequirement.LOGGED_IN, CasinoRouteRequirement.GEO_COMPLY)

private fun config(name: String, pattern: String, requirements: List<CasinoRouteRequirement>? = null) =
    RouteConfig(path = pattern, name = name, requirements = requirements)

/**
 * Every casino route: its destination in the casino graph (-1: opened outside it through
 * [externalDestination]; the lobby by its tab's graph, which the screens over the tabs reach),
 * its route config (the url pattern in `path`, whose first group is the argument, and the requirements it must
 * pass), the argument key its screen reads, the tab it belongs to and whether it clears the back stack. The tree gives no url patterns: each is the plainest
 * one made from the route's name (at the start or after a slash, so a full url matches too).
 */
enum class CasinoNavigationRoute(
    val destinationId: Int,
    val routeConfig: RouteConfig?,
    val argumentKey: String,
    val tab: CasinoTabType? = null,
    val clearBackStack: Boolean = false,
    val externalDestination: ExternalScreenDestination = ExternalScreenDestination.None,
) {
    HOME(R.id.navigation_graph_lobby, config("home", "(?:^|/)home/?$"), CATEGORY_KEY, CasinoTabType.HOME, true),
    LOBBY_HOME(R.id.navigation_graph_lobby, config("lobby_home", "(?:^|/)lobby/?$"), CATEGORY_KEY, CasinoTabType.HOME, true),
    CATEGORY(R.id.navigation_graph_lobby, config("category", "(?:^|/)category/([^/?#]+)"), CATEGORY_KEY),
    RECENTLY_PLAYED(R.id.navigation_graph_lobby, config("recently_played", "(?:^|/)(recently-played)/?$"), CATEGORY_KEY),
    GAME_LIST(R.id.navigation_graph_lobby, config("game_list", "(?:^|/)game-list/([^/?#]+)"), CATEGORY_KEY),
    GAME_INFO(R.id.casino_game_info_fragment, config("game_info", "(?:^|/)game-info/([^/?#]+)"), GAME_NAME_KEY),
    GAME(R.id.casino_game_info_fragment, config("game", "(?:^|/)game/([^/?#]+)"), GAME_NAME_KEY),
    GAME_BY_SLUG(R.id.casino_game_info_fragment, config("game_by_slug", "(?:^|/)game-by-slug/([^/?#]+)"), GAME_NAME_KEY),
    GAME_BY_VENDOR(R.id.casino_game_info_fragment, config("game_by_vendor", "(?:^|/)game-by-vendor/([^/?#]+)"), GAME_NAME_KEY),
    CASINO_IFRAME_WEB(R.id.casino_game_info_fragment, config("casino_iframe_web", "(?:^|/)casino-iframe-web/([^/?#]+)"), GAME_NAME_KEY),
    GAME_PLAY(R.id.casino_game_fragment, config("game_play", "(?:^|/)game-play/([^/?#]+)", PLAY_REQUIREMENTS), GAME_URL_KEY),
    GAME_PLAY_UNICORN(R.id.casino_game_fragment, config("game_play_unicorn", "(?:^|/)game-play-unicorn/([^/?#]+)", PLAY_REQUIREMENTS), GAME_URL_KEY),
    GAME_DEMO(R.id.casino_game_fragment, config("game_demo", "(?:^|/)game-demo/([^/?#]+)"), GAME_URL_KEY),
    PLAY_GUEST(R.id.casino_game_fragment, config("play_guest", "(?:^|/)play-guest/([^/?#]+)"), GAME_URL_KEY),
    PROMOTIONS(R.id.casino_promotions_fragment, config("promotions", "(?:^|/)promotions/?$"), PROMO_URL_KEY, CasinoTabType.PROMOTIONS),
    PROMOTION_UNICORN(R.id.casino_promotions_fragment, config("promotion_unicorn", "(?:^|/)promotion-unicorn/?$"), PROMO_URL_KEY, CasinoTabType.PROMOTIONS),
    PROMOTION_INFO(R.id.casino_promotion_info_fragment, config("promotion_info", "(?:^|/)promotion-info/([^/?#]+)"), PROMO_URL_KEY),
    OFFERS(R.id.casino_promotions_fragment, config("offers", "(?:^|/)offers/?$"), PROMO_URL_KEY, CasinoTabType.PROMOTIONS),
    OFFER(R.id.casino_offer_info_fragment, config("offer", "(?:^|/)offer/([^/?#]+)"), PROMO_URL_KEY),
    OFFER_PAGE(R.id.casino_offer_info_fragment, config("offer_page", "(?:^|/)offer-page/([^/?#]+)"), PROMO_URL_KEY),
    OFFER_INFO(R.id.casino_offer_info_fragment, config("offer_info", "(?:^|/)offer-info/([^/?#]+)"), PROMO_URL_KEY),
    OFFER_REWARD_INFO(R.id.casino_offer_info_fragment, config("offer_reward_info", "(?:^|/)offer-reward-info/([^/?#]+)"), PROMO_URL_KEY),
    IN_GAME_NAV_SEARCH(R.id.casino_search_fragment, config("in_game_nav_search", "(?:^|/)in-game-nav-search/?$"), SEARCH_KEY),
    WEB(-1, null, WEB_URL_KEY, externalDestination = ExternalScreenDestination.Web("", false)),
    LOGIN(-1, config("login", "(?:^|/)login/?$"), WEB_URL_KEY, externalDestination = ExternalScreenDestination.Login),
    DEPOSIT(-1, config("deposit", "(?:^|/)deposit/?$"), WEB_URL_KEY, externalDestination = ExternalScreenDestination.Deposit),
    GEOCOMPLY_POPUP(-1, null, "REASON", externalDestination = ExternalScreenDestination.Popup("")),
    GEOCOMPLY_IN_PROGRESS_POPUP(-1, null, "REASON", externalDestination = ExternalScreenDestination.GeoComplyInProgress),
    GEOCOMPLY_SUCCESS(-1, null, "REASON", externalDestination = ExternalScreenDestination.GeoComplySuccess),
    NOT_SUPPORTED(-1, null, WEB_URL_KEY),
    ;

    companion object {
        // Urls are matched against the routes in this order.
        val ALL_ROUTES: List<CasinoNavigationRoute> = entries
    }
}
