/*
 * Answers a search query with casino game entities taken from one of two sources, chosen by the
 * remote search flag. With the flag on, it uses the remotely fetched search cache filtered by name
 * or title; with it off, it uses local cached games mapped through SectionMapper. Lobby display
 * data is loaded on the first search and kept in lobbyData for later calls. Its buckets feed the
 * ExtraWrapper used only on the local path. Either result keeps only entries visible in search and
 * is de-duplicated by name.
 */
package com.velnedex.ballybet.casino.search.data.repository

import com.velnedex.ballybet.casino.search.data.cache.SearchCacheHandler
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import app.data.model.Result2
import app.data.model.GameEntity
import app.casino.cache.GameCacheApi
import app.lobby.data.ExtraWrapper
import app.lobby.data.LobbyDisplayData
import app.lobby.LobbyConfigSource
import app.casino.mapper.SectionMapper
import app.sdk.SdkServices
import searchsource.SearchDataSource
import app.util2.BucketSelector
import app.util2.FeatureGate

class SearchGamesRepository(
    private val cacheApi: GameCacheApi,
    private val imageMapper: ImageMapper,
    private val sharedSdk: SdkServices,
    private val bucketUtil: BucketSelector,
    private val visibilityUtil: FeatureGate,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val searchCacheHandler: SearchCacheHandler
) : SearchDataSource {

    /**
     * This class assigns it only when it is null, so the config loaded on the first search is
     * reused afterwards.
     */
    var lobbyData: LobbyDisplayData? = null

    override suspend fun search(query: String): Result2<List<GameEntity.CasinoGameEntity>> {

        if (lobbyData == null) {
            lobbyData = lobbyDisplayDataApi.loadLocalConfig()
        }

        val data = lobbyData!!
        val imageBuckets = data.imageBuckets
        val buckets = data.buckets
        // Bucket choice depends on the device info, so the same lobby data can yield different
        // buckets on different devices.
        val selectedBucket = bucketUtil.selectBestBucket(buckets, sharedSdk.deviceInfoApi)
        val largeBannerBucket = bucketUtil.selectBestBucket(data.largeBannerBuckets, sharedSdk.deviceInfoApi)
        val extra = ExtraWrapper(imageBuckets, selectedBucket, largeBannerBucket)

        val isRemoteSearchEndpointEnabled = sharedSdk.configurationApi.isRemoteSearchEnabled()

        if (isRemoteSearchEndpointEnabled) {
            // The refresh is awaited before the cache is read below, so a stale cache is replaced
            // before filtering.
            searchCacheHandler.updateCacheIfNeeded()
        }

        val cachedGames: List<GameEntity.CasinoGameEntity>? = if (isRemoteSearchEndpointEnabled) {
            val searchItems = searchCacheHandler.cacheApi.getCachedItems()
            // The match is a case-insensitive substring: "star" matches the name "Lucky Stars",
            // and an empty query matches every item that has a name or title.
            val filteredSearchItems = searchItems.filter { item ->
                item.name?.contains(query, ignoreCase = true) == true ||
                    item.title?.contains(query, ignoreCase = true) == true
            }
            filteredSearchItems.map { item ->
                val title = item.title
                val name = item.name

                val loggedOutImgUrlPattern = item.loggedOutImgUrlPattern
                var imgUrlPattern = item.imgUrlPattern
                // Login state is read for each item, and it decides which image pattern applies.
                val isLoggedIn = sharedSdk.sessionApi.observeIsLoggedIn().value

                // Logged-out users get the logged-out pattern when one exists; otherwise the
                // regular pattern is used.
                if (!isLoggedIn && loggedOutImgUrlPattern != null) {
                    imgUrlPattern = loggedOutImgUrlPattern
                }
                // A null pattern yields a null image URL rather than an error.
                val imageUrl = imgUrlPattern?.let(imageMapper::scaledImageUrl)
                // Both flags come from the same shouldApply call on loggedInOnly, so they are
                // always equal here.
                val isPlayable = visibilityUtil.shouldApply(item.loggedInOnly)
                val isVisibleInSearch = visibilityUtil.shouldApply(item.loggedInOnly)
                GameEntity.CasinoGameEntity(title = title, name = name, fullImageUrl = imageUrl, isVisible = isPlayable, isVisibleInSearch = isVisibleInSearch)
            }
        } else {
            // If searchGames returns null, cachedGames is null and the result falls back to an
            // empty list.
            cacheApi.searchGames(query)?.map { game -> SectionMapper.mapGame(game, extra, imageMapper, visibilityUtil, true) as GameEntity.CasinoGameEntity }
        }

        // distinctBy keeps the first entity for each name; two visible entries named "a" leave
        // only the earlier one.
        return Result2.Success(cachedGames
            ?.filter { it.isVisibleInSearch }
            ?.distinctBy { game -> game.name } ?: emptyList())
    }
}
