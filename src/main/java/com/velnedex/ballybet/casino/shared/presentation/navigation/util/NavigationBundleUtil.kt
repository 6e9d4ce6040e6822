/*
 * Turns an input string into a casino navigation argument, using the route's configured path as a
 * regular expression whose first captured group names a game or a promotion. For games, that name
 * is resolved through the game info use case, and the resolved name is wrapped as a cash or demo
 * game argument. For promotions, the name becomes a content path that is combined with the SDK
 * base URL into a promotion info argument. The two game builders suspend because of the lookup;
 * the promotion builder does not.
 */
package com.velnedex.ballybet.casino.shared.presentation.navigation.util

import app.config.provider.baseUrl
import app.lobby.dfg.GetGameInfo
import app.promotions.mapper.PromotionUrlMapper
import app.resources.util.RegexGroupExtractor
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationArgument
import com.velnedex.ballybet.casino.shared.presentation.navigation.model.CasinoNavigationRoute

class NavigationBundleUtil(
    private val getGameInfoUseCase: GetGameInfo,
    private val regexUtil: RegexGroupExtractor,
    private val promotionUrlMapper: PromotionUrlMapper,
) {
    suspend fun createCashGameArgument(
        input: String,
        route: CasinoNavigationRoute
    ): CasinoNavigationArgument {
        // A missing route config or path yields an empty pattern rather than a null.
        val regexPattern = route.routeConfig?.path.orEmpty()
        val regex = Regex(regexPattern)
        val extractedName = regexUtil.extractFirstGroup(regex, input)
        val gameInfo = getGameInfoUseCase.getGameInfo(extractedName)
        // The name returned by the lookup, not the raw extracted text, goes into the argument.
        return CasinoNavigationArgument.CashGame(gameInfo.name)
    }

    suspend fun createGameDemoArgument(
        input: String,
        route: CasinoNavigationRoute
    ): CasinoNavigationArgument {
        val regexPattern = route.routeConfig?.path.orEmpty()
        val regex = Regex(regexPattern)
        val extractedName = regexUtil.extractFirstGroup(regex, input)
        val gameInfo = getGameInfoUseCase.getGameInfo(extractedName)
        return CasinoNavigationArgument.DemoGame(gameInfo.name)
    }

    fun createPromotionInfo(
        input: String,
        route: CasinoNavigationRoute
    ): CasinoNavigationArgument.PromotionInfo {
        val regexPattern = route.routeConfig?.path.orEmpty()
        val regex = Regex(regexPattern)
        val promotionNameFromRoute = regexUtil.extractFirstGroup(regex, input)
        
        // Both forms lead to the same kind of path: a group of summer/index.html gives
        // /api/content/promotions/summer/index.html, and summer gets /index.html appended to give
        // the same result.
        val linkStructure = if (promotionNameFromRoute.endsWith("/index.html")) {
            "/api/content/promotions/$promotionNameFromRoute"
        } else {
            "/api/content/promotions/$promotionNameFromRoute/index.html"
        }
        
        // The base URL comes from the SDK exposed by the promotion URL mapper, and the mapper's
        // URL utilities join it with the relative path.
        val baseUrl = promotionUrlMapper.sdk.urlApi.baseUrl()
        val promotionUrl = promotionUrlMapper.urlUtils.normalizeUrl(baseUrl, linkStructure)
        
        return CasinoNavigationArgument.PromotionInfo(promotionUrl)
    }
}
