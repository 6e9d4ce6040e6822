/*
 * Fetches one game's info and maps it together with a display bucket chosen for this device. Lobby
 * display data is loaded from local config only once per repository instance and then cached. Each
 * call picks the best bucket from that data, fetches the game from the personalised or the
 * standard content source depending on the configuration flag, and passes both to the mapper.
 */
package com.velnedex.ballybet.casino.gameinfo.data.repository

import app.util2.BucketSelector
import datasource.GameInfoDataSource
import gameinfo.GameInfo
import games.api.GameContentSource
import app.lobby.data.LobbyDisplayData
import app.lobby.LobbyConfigSource
import mapper.GameInfoMapper
import app.data.model.Result2
import app.sdk.SdkServices

class GameInfoRepository(
    private val gameInfoNetworkApi: GameContentSource,
    private val personalisedGameInfoNetworkApi: GameContentSource,
    private val gameInfoMapper: GameInfoMapper,
    private val bucketUtil: BucketSelector,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val sharedSdk: SdkServices,
) :
    GameInfoDataSource {
    /**
     * Set only by initialiseLobbyData, and reading it before then throws.
     */
    private lateinit var lobbyDisplayData: LobbyDisplayData

    override suspend fun getGameInfo(gameId: String): Result2<GameInfo?> {
        // Must run first, because the bucket selection below reads lobbyDisplayData.
        initialiseLobbyData()

        val bestBucket = bucketUtil.selectBestBucket(
            lobbyDisplayData.buckets,
            sharedSdk.deviceInfoApi,
        )
        val fetchGameInfo = if (sharedSdk.configurationApi.isPersonalisedEnabled()) {
            personalisedGameInfoNetworkApi.fetchGame(gameId)
        } else {
            gameInfoNetworkApi.fetchGame(gameId)
        }
        return gameInfoMapper.map(
            dataModel = fetchGameInfo,
            bucket = bestBucket,
        )
    }

    private suspend fun initialiseLobbyData() {
        if (!::lobbyDisplayData.isInitialized) {
            lobbyDisplayData = lobbyDisplayDataApi.loadLocalConfig()
        }
    }
}
