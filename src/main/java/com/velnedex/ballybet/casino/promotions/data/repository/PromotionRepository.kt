/*
 * Assembles the casino promotion list. It loads the lobby display config once, fetches the user's
 * bucket and selects a display bucket for the device. These are bundled into an ExtraWrapper for
 * the mapper. When the promotion cache is initialised, the cached promotions are mapped. Otherwise
 * promotions are fetched from the network, a successful body is cached, and the raw response is
 * mapped either way.
 */
package com.velnedex.ballybet.casino.promotions.data.repository

import app.util2.BucketSelector
import app.lobby.LobbyConfigSource
import app.lobby.data.ExtraWrapper
import app.lobby.data.LobbyDisplayData
import logging.Logger
import app.network2.ApiSuccess
import app.casino.cache.PromotionCache
import app.casino.cache.PromotionCacheUpdater
import app.promotions.mapper.CasinoPromotionMapper
import app.promotions.view.PromotionsResponseEntity
import promotionsnetwork.PromotionNetworkApi
import promotionsrepository.PromotionRepositoryApi
import app.data.model.Result2
import bucket.UserBucket
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse
import data.result.mapResponse
import app.sdk.SdkServices

class PromotionRepository(
    private val networkApi: PromotionNetworkApi,
    private val promotionsMapper: CasinoPromotionMapper,
    private val bucketUtil: BucketSelector,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val sharedSdk: SdkServices,
    private val cacheApi: PromotionCache,
    private val cacheInitHandler:PromotionCacheUpdater
) : PromotionRepositoryApi {

    /**
     * Loaded on first use by initialiseLobbyData and then reused on later calls; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var lobbyDisplayData: LobbyDisplayData

    override suspend fun getPromotionList(): Result2<PromotionsResponseEntity?> {
        // Must run first, because the bucket selection below reads lobbyDisplayData.
        initialiseLobbyData()

        // region Handling user_bucket API call.
        val userBucketResponse = networkApi.fetchUserBucket()

        // A failed call or a null bucket becomes an empty string, so the mapping still goes ahead
        // without a user bucket.
        val userBucket = when (val userBucketResult = userBucketResponse.response) {
            is ApiSuccess<*> -> {
                (userBucketResult.body as UserBucket).bucket.orEmpty()
            }

            else -> {
                Logger.forest.e("Something went wrong with user bucket fetching ${userBucketResponse.code}")
                ""
            }
        }
        // endregion

        val imageData = lobbyDisplayData.imageBuckets
        val buckets = lobbyDisplayData.buckets
        val selectedBucket = bucketUtil.selectBestBucket(buckets, sharedSdk.deviceInfoApi)
        val bucketData = ExtraWrapper(imageData, selectedBucket, userBucket = userBucket)

        // The user bucket and selected bucket are worked out even on a cache hit, so cached
        // promotions are still merged with the current bucket data.
        if (cacheApi.isPromotionCacheInitialised()){
            val cachedList = cacheApi.getPromotions()
            return promotionsMapper.fromCache(cachedList, bucketData)
        }

        val promotionsResponse = networkApi.fetchPromotions()

        val promotionsResult = promotionsResponse.response
        // Only a successful body is cached; a failed response is still passed to the mapper, which
        // builds the returned result.
        if (promotionsResult is ApiSuccess<*>) {
            // Update the cache with the fetched promotions
            cacheInitHandler.cachePromotions(promotionsResult.body as CasinoPromotionsResponse)
        }

        // region Merging the user bucket having promotion api data
        return promotionsMapper.mapResponse(promotionsResponse, bucketData)
    }

    private suspend fun initialiseLobbyData() {
        if (::lobbyDisplayData.isInitialized.not()) lobbyDisplayData =
            lobbyDisplayDataApi.loadLocalConfig()
    }

}
