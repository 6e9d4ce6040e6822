/*
 * Builds the offers result by loading the local lobby config, then fetching site messages, then
 * handing both to the mapper. The mapper's Result2 is returned unchanged.
 */
package com.velnedex.ballybet.casino.offers.data.repository

import app.util2.BucketSelector
import app.lobby.data.ExtraWrapper
import app.lobby.LobbyConfigSource
import app.data.model.Result2
import offersource.OffersDataSource
import offersmapper.OffersMapper
import app.offers.OffersEntityList
import app.sdk.messageboard.MessageBoardDataSource
import app.sdk.SdkServices

class OffersRepository(
    private val networkApi: MessageBoardDataSource,
    private val offersMapper: OffersMapper,
    private val bucketUtil: BucketSelector,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val sharedSdk: SdkServices
) : OffersDataSource {

    override suspend fun fetchOffers(): Result2<OffersEntityList?> {
        val lobbyResponse = lobbyDisplayDataApi.loadLocalConfig()
        // This call runs only after the local config has loaded.
        val apiResult = networkApi.getSiteMessages()

        return offersMapper.map(
            apiResponse = apiResult,
            data = ExtraWrapper(
                imageBuckets = lobbyResponse.imageBuckets,
                bucket = bucketUtil.selectBestBucket(lobbyResponse.buckets, sharedSdk.deviceInfoApi)
            )
        )
    }
}
