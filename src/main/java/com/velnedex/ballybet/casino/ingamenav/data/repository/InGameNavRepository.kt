/*
 * Supplies the in-game navigation with its category list and game sections, picking between cached
 * lobby data and a personalised remote source by a configuration flag. Both category paths keep
 * only entries whose availability contains "native-*" and whose id is not in the exception list,
 * and return an empty success when there is nothing to show. For sections, the code first
 * refreshes the remote DFG buckets, then builds an ExtraWrapper from the local config, a
 * device-selected bucket and suggested games, and hands it with the section array to the sections
 * mapper. Several lazy fields block the calling thread on first access through runBlocking.
 */
package com.velnedex.ballybet.casino.ingamenav.data.repository

import lobbymapper.DfgBucketMapper
import datasource.InGameNavDataSource
import navmapper.InGameNavSectionsMapper
import app.category2.toCache
import app.casino.cache.GameCacheApi
import app.casino.mapper.CasinoGameSectionCacheMapper
import app.category.toCategoryModel
import app.data.model.Result2
import app.data.model.Result2.Success
import app.lobby.LobbyConfigSource
import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.lobby.data.LobbyDisplayData
import app.network2.ApiSuccess
import exceptions.ExceptionCategoryListUseCase as ExceptionCategoryList
import app.sdk.SdkServices
import app.util2.BucketSelector
import casino.remote.LazyListStateHolder
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import games.GameSection
import app.lobby.data.RemoteDfgBucketConfiguration
import com.velnedex.ballybet.casino.lobby.data.model.Category
import games.InGameNavCategoryEntity
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class InGameNavRepository(
    private val cacheApi: GameCacheApi,
    private val sectionRepository: LazyListStateHolder,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val sharedSdk: SdkServices,
    private val bucketUtil: BucketSelector,
    private val inGameNavSectionsMapper: InGameNavSectionsMapper,
    private val exceptionCategoryList: ExceptionCategoryList,
) : InGameNavDataSource {

    /**
     * Loaded on first use, blocking the caller until the use case returns, then reused by both
     * category paths.
     */
    private val exceptionList by lazy {
        runBlocking { exceptionCategoryList.invoke() }
    }

    /**
     * Read once by blocking; every getSection call takes its image buckets and bucket list from
     * this same value.
     */
    private val lobbyDisplayData: LobbyDisplayData by lazy {
        runBlocking(EmptyCoroutineContext) {
            lobbyDisplayDataApi.loadLocalConfig()
        }
    }

    /**
     * Left unset until initialiseRemoteDfgBuckets gets a successful response, so readers must
     * check isInitialized first.
     */
    lateinit var dfgBuckets: List<Bucket>

    /**
     * Read only once, so a later change in configuration does not switch paths for this instance.
     */
    private val lobbyPersonalisationEnabled by lazy {
        sharedSdk.configurationApi.isLobbyPersonalisationEnabled()
    }

    override suspend fun getCategories(): Result2<List<InGameNavCategoryEntity>> {
        if (lobbyPersonalisationEnabled) {
            return getCategoriesForLobbyPersonalisation()
        }

        // A null list from the cache gives an empty success, not an error.
        val categories: List<CategoryCache> = cacheApi.getCategoryList()
            ?.filter {
                it.availability?.contains("native-*") == true && !exceptionList.contains(it.id)
            } ?: return Success(emptyList())

        return Success(categories.map {
            it.toCategoryModel()
        }.toList())
    }

    override suspend fun getSection(sectionId: String): Result2<List<GameSection>> {
        // The DFG buckets are refreshed before the section config is built.
        initialiseRemoteDfgBuckets()

        // Takes the current logged-in value once; suggested games are fetched only for a logged-in
        // session.
        val isLoggedIn = sharedSdk.sessionApi.observeIsLoggedIn().value
        val suggestedGames = if (isLoggedIn) {
            cacheApi.getSuggestedGames()
        } else {
            listOf()
        }

        val imageBucketsFromConfig = lobbyDisplayData.imageBuckets
        val bucket = bucketUtil.selectBestBucket(
            lobbyDisplayData.buckets,
            deviceInfo = sharedSdk.deviceInfoApi
        )
        // dfgBuckets is only assigned on a successful remote fetch; if the first fetch fails,
        // an empty bucket is used here instead. Later failures keep the
        // previously fetched buckets.
        val dfgBucket =
            if (::dfgBuckets.isInitialized) bucketUtil.selectBestBucket(dfgBuckets, sharedSdk.deviceInfoApi) else Bucket()
        val config = ExtraWrapper(
            imageBucketsFromConfig,
            bucket,
            dfgBucket = dfgBucket,
            suggestedGames = suggestedGames
        )
        // The personalised path converts each section to cache form, so both sources feed the same
        // mapper.
        val array: Array<CasinoGameSectionCache>?
        if (!lobbyPersonalisationEnabled) {
            array = cacheApi.getSection(sectionId)
        } else {
            array = sectionRepository.getSections(sectionId)
                ?.map {
                    CasinoGameSectionCacheMapper.toCache(it)
                }?.toTypedArray()
        }
        // A null result from either source becomes a mapper error, while an empty array still goes
        // through mapSections.
        return if (array == null) {
            inGameNavSectionsMapper.mapError(Throwable("Cache reading error"))
        } else {
            inGameNavSectionsMapper.mapSections(
                array,
                config
            )
        }
    }

    private suspend fun getCategoriesForLobbyPersonalisation(): Success<List<InGameNavCategoryEntity>> {
        // Any response other than ApiSuccess yields an empty success, so a failed request looks
        // the same as having no categories.
        return when (val response = sectionRepository.getCategories().response) {
            is ApiSuccess<*> -> {
                val categories = response.body as Array<Category>

                // Same filter as the cache path, but each Category is converted to cache form
                // before it becomes a category model.
                val inGameNavCategories = categories.filter {
                    it.availability?.contains("native-*") == true && !exceptionList.contains(it.id)
                }.map {
                    it.toCache()
                        .toCategoryModel()
                }.toList()

                return Success(inGameNavCategories)
            }

            else -> {
                Success(emptyList())
            }
        }
    }

    /**
     * getSection calls this on every request, so each section load makes a remote DFG
     * configuration fetch.
     */
    suspend fun initialiseRemoteDfgBuckets() {
        val remoteDfgBucketConfiguration =
            lobbyDisplayDataApi.fetchDynamicDfgConfiguration().response
        if (remoteDfgBucketConfiguration is ApiSuccess<*>) {
            dfgBuckets = DfgBucketMapper.map(remoteDfgBucketConfiguration.body as RemoteDfgBucketConfiguration)
        }
    }
}
