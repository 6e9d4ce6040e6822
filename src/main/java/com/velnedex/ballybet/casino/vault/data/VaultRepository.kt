/*
 * Supplies the vault screen's sections: a hero banner built from lobby display data, and a list of
 * reward sections fetched over the network or read from a cache. Both paths run the initialise
 * calls first. They then pick device-appropriate buckets through BucketSelector, using the SDK's
 * device info, and pack them into an ExtraWrapper for the image and section mappers. The rewards
 * path saves a successful network response to the cache. While the cache reports content, calls
 * map the cached sections instead of the response.
 */
package com.velnedex.ballybet.casino.vault.data

import app.util2.BucketSelector
import com.velnedex.ballybet.casino.lobby.domain.entity.CasinoGameLayoutType
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import com.velnedex.ballybet.casino.shared.data.repository.AbstractCasinoRepository
import dfg.DfgMapper
import app.dynamic.CasinoNetworkApi
import app.lobby.LobbyConfigSource
import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.network2.ApiSuccess
import app.sdk.SdkServices
import app.data.model.Result2
import data.result.mapResponse as mapResult
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import app.casino.mapper.GameSectionMapper
import app.casino.mapper.CasinoGameSectionCacheMapper
import vaultcache.VaultCacheApi
import vaultdomain.DfgRewardsDataSource
import casino.lobby.remote.SectionsDataSource

/**
 * The first three dependencies go only to AbstractCasinoRepository; the rest serve bucket
 * selection, caching, section mapping and image URLs.
 */
class VaultRepository(
    dfgNetworkApi: CasinoNetworkApi,
    dfgMapper: DfgMapper,
    lobbyDisplayDataApi: LobbyConfigSource,
    private val vaultNetworkApi: SectionsDataSource,
    private val sectionsMapper: GameSectionMapper,
    private val sharedSdk: SdkServices,
    private val bucketUtil: BucketSelector,
    private val vaultCacheApi: VaultCacheApi,
    private val imageMapper: ImageMapper,
) : AbstractCasinoRepository(dfgNetworkApi, lobbyDisplayDataApi, dfgMapper), DfgRewardsDataSource  {

    override suspend fun getVaultHeroBanner(): SectionEntity {
        // The hero-banner wrapper carries only image buckets, the default bucket and the
        // large-banner bucket, since only lobby data is initialised for it.
        val extraWrapper = getExtraWrapperForHeroBanner()
        val bestHeroBucket = extraWrapper.largeBannerBucket.smallHeight
        val sectionLayout = SectionLayout.HeroBanner(true, height = bestHeroBucket.toFloat(), className = "")
        // firstOrNull yields null when HERO_BANNER has no keys, and that null is passed straight
        // to the URL builder.
        val noRedirect = CasinoGameLayoutType.HERO_BANNER.keys.firstOrNull()
        val buildImageUrl =
            imageMapper.sectionImageUrl(extraWrapper, "/api/content/rewards-banner/scale-s%s/banner-00-w%s.jpg", noRedirect)
        return SectionEntity.BannerEntity(
            null,
            "vault-hero-banner-section-id",
            "azsercvtbynzfef55",
            null,
            sectionLayout,
            1,
            null,
            buildImageUrl
        )
    }

    override suspend fun getDfgRewardsForVault(): Result2<List<SectionEntity>> {
        // The fetch runs before the cache check, so it happens even when cached sections are
        // returned.
        val vaultSectionsResult = vaultNetworkApi.fetchSections()
        initialiseAllBuckets()
        initialiseDfgConfiguration()
        // Cached sections take precedence; otherwise a successful response is cached before mapping
        if(vaultCacheApi.isCached()){
            return sectionsMapper.fromCache(vaultCacheApi.getCachedSections(), getExtraWrapper())
        }
        // Only ApiSuccess responses are cached; the body must be an Array<CasinoGameSection> or
        // the cast throws, and each element is converted with CasinoGameSectionCacheMapper.
        if (vaultSectionsResult.response is ApiSuccess<*>){
            vaultCacheApi.saveSections(
                payload = ((vaultSectionsResult.response as ApiSuccess<*>).body as Array<CasinoGameSection>).map { CasinoGameSectionCacheMapper.toCache(it) }.toTypedArray()
            )
        }

        // Uncached results, failures included, are mapped here without being saved.
        return sectionsMapper.mapResult(vaultSectionsResult, getExtraWrapper())
    }

    private suspend fun getExtraWrapper(): ExtraWrapper{
        // Initialising again here makes every field read below come after initialisation,
        // whichever caller builds the wrapper.
        initialiseAllBuckets()
        val offers = lobbyDisplayData.imageBuckets
        val slideBannerBucket =
            bucketUtil.selectBestBucket(lobbyDisplayData.buckets, sharedSdk.deviceInfoApi)
        // With no remote DFG buckets, a default Bucket() is used instead of asking the selector.
        val remoteDfgBucket = if (remoteDfgBuckets.isEmpty()) Bucket() else bucketUtil.selectBestBucket(remoteDfgBuckets, sharedSdk.deviceInfoApi)
        val slideBannerBucket2 = bucketUtil.selectBestBucket(slideBannerBuckets, sharedSdk.deviceInfoApi)
        val game = dfgGames
        return ExtraWrapper(
            imageBuckets = offers,
            bucket = slideBannerBucket,
            dfgBucket = remoteDfgBucket,
            slideBannerBucket = slideBannerBucket2,
            dfgConfiguration = game
        )
    }

    private suspend fun getExtraWrapperForHeroBanner(): ExtraWrapper{
        initialiseLobbyData()
        val offers = lobbyDisplayData.imageBuckets
        val slideBannerBucket =
            bucketUtil.selectBestBucket(lobbyDisplayData.buckets, sharedSdk.deviceInfoApi)
        val heroBannerBucket =
            bucketUtil.selectBestBucket(lobbyDisplayData.largeBannerBuckets, sharedSdk.deviceInfoApi)
        return ExtraWrapper(
            imageBuckets = offers,
            bucket = slideBannerBucket,
            largeBannerBucket = heroBannerBucket
        )
    }

    /**
     * Both getDfgRewardsForVault and getExtraWrapper call this, so a rewards call runs it twice.
     */
    private suspend fun initialiseAllBuckets(){
        initialiseLobbyData()
        initialiseRemoteDfgBuckets()
        initialiseSlideBannerBuckets()
    }

}
