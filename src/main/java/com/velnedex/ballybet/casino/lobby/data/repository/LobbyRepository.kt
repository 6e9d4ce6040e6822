package com.velnedex.ballybet.casino.lobby.data.repository

import app.casino.cache.GameCacheApi
import app.casino.mapper.CasinoGameSectionCacheMapper
import app.casino.mapper.GameSectionMapper
import app.category2.CategoryListMapper
import app.category2.toCache
import app.data.model.CategoryEntity
import app.data.model.RemoteLastPlayedGameBarEntity
import app.data.model.Result2
import app.data.model.SectionEntity
import app.dynamic.CasinoNetworkApi
import app.lobby.LobbyConfigSource
import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.network2.ApiSuccess
import app.network2.Failure
import app.sdk.SdkServices
import app.util2.BucketSelector
import casino.remote.CasinoLobbySource
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category
import com.velnedex.ballybet.casino.lobby.data.model.RemoteLastPlayedGameBar
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.shared.data.repository.AbstractCasinoRepository
import datasource.CategoryDataSource
import dfg.DfgMapper
import lobbycache.CacheInitHandler
import com.velnedex.ballybet.casino.shared.data.cache.SectionCacheState

/**
 * The lobby's data: categories and sections from the lobby cache when it holds them, else from
 * the backend (and then kept in the cache), mapped with the device's buckets, the daily free
 * games and the games recommended to the member.
 */
class LobbyRepository(
    dfgNetworkApi: CasinoNetworkApi,
    dfgMapper: DfgMapper,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val lobbySource: CasinoLobbySource,
    private val categoryListMapper: CategoryListMapper,
    private val sectionsMapper: GameSectionMapper,
    private val cacheApi: GameCacheApi,
    private val sharedSdk: SdkServices,
    /** Builds the whole lobby cache once the first sections arrive (the categories are cached by then). */
    private val cacheInitHandler: CacheInitHandler? = null,
) : AbstractCasinoRepository(dfgNetworkApi, lobbyDisplayDataApi, dfgMapper), CategoryDataSource {

    override suspend fun getCategories(): Result2<List<CategoryEntity>> {
        if (cacheApi.isCategoryCacheInitialised()) {
            cacheApi.getCategoryList()?.let { return categoryListMapper.fromCache(it, null) }
        }
        return when (val response = lobbySource.getCategories().response) {
            is ApiSuccess<*> -> {
                @Suppress("UNCHECKED_CAST")
                val categories = response.body as Array<Category>
                cacheApi.updateCategoryCache(categories.map { it.toCache() }.toTypedArray())
                categoryListMapper.fromRemote(categories, null)
            }
            is Failure<*> -> categoryListMapper.toError(response.error)
            else -> categoryListMapper.toError(Throwable("Generic error"))
        }
    }

    override suspend fun fetchSections(categoryAlias: String): Result2<List<SectionEntity>> {
        if (cacheApi.isSectionCached(categoryAlias)) {
            cacheApi.getSection(categoryAlias)?.let { return sectionsMapper.fromCache(it, getExtraWrapper()) }
        }
        return when (val response = lobbySource.getSections(categoryAlias).response) {
            is ApiSuccess<*> -> {
                @Suppress("UNCHECKED_CAST")
                val sections = response.body as Array<CasinoGameSection>
                cacheApi.updateSectionCache(
                    categoryAlias,
                    sections.map { CasinoGameSectionCacheMapper.toCache(it) }.toTypedArray(),
                )
                // The first sections to arrive start the lobby cache: the other categories' sections are fetched behind them.
                if (cacheApi.getSectionCacheState() == SectionCacheState.EMPTY) {
                    cacheInitHandler?.initialiseSectionCache(categoryAlias, arrayOf<CasinoGameSection?>(*sections))
                }
                sectionsMapper.fromRemote(sections, getExtraWrapper())
            }
            is Failure<*> -> sectionsMapper.toError(response.error)
            else -> sectionsMapper.toError(Throwable("Generic error"))
        }
    }

    /** The bar's look from the remote config; the default look when it can't be had. */
    override suspend fun fetchLastPlayedGameBar(): RemoteLastPlayedGameBarEntity {
        val response = lobbyDisplayDataApi.fetchLastPlayedGameBar().response
        val bar = (response as? ApiSuccess<*>)?.body as? RemoteLastPlayedGameBar ?: return RemoteLastPlayedGameBarEntity()
        return RemoteLastPlayedGameBarEntity(
            height = bar.height,
            imageWidth = bar.imageWidth,
            backgroundColor = bar.backgroundColor,
            titleTextColor = bar.titleTextColor,
            descTextColor = bar.descTextColor,
            crossColor = bar.crossColor,
            cornerRadius = bar.cornerRadius,
            crossSize = bar.crossSize,
            spacerWidth = bar.spacerWidth,
        )
    }

    /**
     * The games recommended to the member, kept in the cache; the cached ones when the backend
     * can't be reached.
     */
    private suspend fun getSuggestedGames(): List<CasinoGameCache> {
        val response = lobbySource.getRecommendedGames().response
        if (response is ApiSuccess<*>) {
            @Suppress("UNCHECKED_CAST")
            val games = with(CasinoGameSectionCacheMapper) { (response.body as Array<CasinoGame>).map { it.toCache() } }
            cacheApi.saveSuggestedGames(games.toTypedArray())
            return games
        }
        return cacheApi.getSuggestedGames()
    }

    private suspend fun getExtraWrapper(): ExtraWrapper {
        initialiseLobbyData()
        initialiseRemoteDfgBuckets()
        initialiseSlideBannerBuckets()
        initialiseDfgConfiguration()
        return ExtraWrapper(
            imageBuckets = lobbyDisplayData.imageBuckets,
            bucket = selectBucket(lobbyDisplayData.buckets),
            largeBannerBucket = selectBucket(lobbyDisplayData.largeBannerBuckets),
            dfgBucket = selectBucket(remoteDfgBuckets),
            slideBannerBucket = selectBucket(slideBannerBuckets),
            dfgConfiguration = dfgGames,
            suggestedGames = getSuggestedGames(),
            locale = sharedSdk.configurationApi.locale(),
        )
    }

    /** The bucket for this device's width; an empty bucket when there are none. */
    private fun selectBucket(buckets: List<Bucket>): Bucket =
        if (buckets.isEmpty()) Bucket() else BucketSelector.selectBestBucket(buckets, sharedSdk.deviceInfoApi)
}
