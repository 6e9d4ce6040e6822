package com.velnedex.ballybet.casino.shared.data.repository

import app.network2.ApiSuccess
import app.dfg.DfgConfiguration
import app.dfg.DfgWinners
import app.lobby.data.Bucket
import app.lobby.data.LobbyDisplayData
import app.lobby.LobbyConfigSource
import lobbymapper.DfgBucketMapper
import mapper.DfgMapper
import network.CasinoNetworkApi

abstract class AbstractCasinoRepository(
    private val networkApi: CasinoNetworkApi,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val dfgMapper: DfgMapper
) {
    /**
     * Reading this before initialiseLobbyData has run throws UninitializedPropertyAccessException.
     */
    lateinit var lobbyDisplayData: LobbyDisplayData
    var dfgGames: List<DfgConfiguration> = emptyList()
    var remoteDfgBuckets: List<Bucket> = emptyList()
    var slideBannerBuckets: List<Bucket> = emptyList()

    /**
     * Returns null when the call fails or the body carries no data.
     */
    suspend fun getWinnersDetailsForDfg(evlaRia: String): DfgWinners? {
        val response = networkApi.fetchWinnersDetails(evlaRia).response
        if (response !is ApiSuccess) {
            return null
        }
        val data = response.body.data
        return data?.let {
            dfgMapper.mapUpdatedWinners(it)
        }
    }

    suspend fun initialiseDfgConfiguration() {
        val response = networkApi.fetchDynamicDfgGames().response
        // A failed fetch clears previously loaded games rather than keeping stale ones.
        if (response !is ApiSuccess) {
            dfgGames = emptyList()
            return
        }
        // Each game is paired with its winners details, fetched one game after another
        dfgGames = response.body.games.map { game ->
            dfgMapper.map(game, getWinnersDetailsForDfg(game.evlaRia))
        }
    }

    suspend fun initialiseLobbyData() {
        // Loads the local config at most once; later calls keep the first value even if the source
        // changes.
        if (!::lobbyDisplayData.isInitialized) {
            lobbyDisplayData = lobbyDisplayDataApi.loadLocalConfig()
        }
    }

    suspend fun initialiseRemoteDfgBuckets() {
        // Fetches only while the list is empty; a failed or empty result leaves it empty, so the
        // next call retries.
        if (remoteDfgBuckets.isEmpty()) {
            val response = lobbyDisplayDataApi.fetchDynamicDfgConfiguration().response
            if (response is ApiSuccess) {
                remoteDfgBuckets = DfgBucketMapper.map(response.body)
            }
        }
    }

    suspend fun initialiseSlideBannerBuckets() {
        if (slideBannerBuckets.isEmpty()) {
            val response = lobbyDisplayDataApi.fetchLobbyConfiguration().response
            if (response is ApiSuccess) {
                // Throws NoSuchElementException when no entry has the key "slideBanner", so an
                // ApiSuccess body without that entry fails this call.
                slideBannerBuckets = response.body.first { it.key == "slideBanner" }
                    .configurations.map {
                        Bucket(
                            it.breakpoint,
                            it.smallHeight,
                            it.tallHeight,
                            it.wideHeight,
                            it.columns
                        )
                    }
            }
        }
    }
}
