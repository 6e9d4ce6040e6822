/*
 * Loads casino lobby and game data from a network API and a lobby config source, caching the
 * results in public mutable fields that callers read. Each initialise method fills one field.
 * Lobby data, remote DFG buckets and slide banner buckets load only while still uninitialised or
 * empty, so repeated calls reuse them. DFG games are refetched on every call.
 * initialiseDfgConfiguration calls getWinnersDetailsForDfg once per game, so the winners requests
 * run one at a time after the games list arrives.
 */
package com.velnedex.ballybet.casino.shared.data.repository

import app.network2.ApiSuccess
import app.dfg.DfgConfiguration
import app.dfg.DfgGameWinners
import app.dfg.DfgWinners
import app.dfg.DynamicDFGamesList
import app.dynamic.CasinoNetworkApi
import app.lobby.data.Bucket
import app.lobby.data.LobbyDisplayData
import app.lobby.LobbyConfigSource
import app.lobby.data.RemoteBuckets
import app.lobby.data.RemoteDfgBucketConfiguration
import dfg.DfgMapper
import lobbymapper.DfgBucketMapper

abstract class AbstractCasinoRepository(
    private val networkApi: CasinoNetworkApi,
    private val lobbyDisplayDataApi: LobbyConfigSource,
    private val dfgMapper: DfgMapper
) {
    /**
     * Reading this before initialiseLobbyData has run throws, because it is lateinit.
     */
    lateinit var lobbyDisplayData: LobbyDisplayData
    var dfgGames: List<DfgConfiguration> = emptyList()
    var remoteDfgBuckets: List<Bucket> = emptyList()
    var slideBannerBuckets: List<Bucket> = emptyList()

    /**
     * Returns null when the request fails or the response body has no data; otherwise it maps the
     * winners.
     */
    suspend fun getWinnersDetailsForDfg(evlaRia: String): DfgWinners? {
        val response = networkApi.fetchWinners(evlaRia).response
        if (response !is ApiSuccess<*>) {
            return null
        }
        val data = (response.body as DfgGameWinners).data
        return data?.let {
            dfgMapper.mapUpdatedWinners(it)
        }
    }

    suspend fun initialiseDfgConfiguration() {
        val response = networkApi.fetchGames().response
        if (response !is ApiSuccess<*>) {
            // A failed fetch clears any games loaded earlier instead of keeping them.
            dfgGames = emptyList()
            return
        }
        // Each game is paired with its winners details, fetched one game after another
        dfgGames = (response.body as DynamicDFGamesList).data.map { game ->
            dfgMapper.map(game, getWinnersDetailsForDfg(game.evlaRia))
        }
    }

    suspend fun initialiseLobbyData() {
        if (!::lobbyDisplayData.isInitialized) {
            lobbyDisplayData = lobbyDisplayDataApi.loadLocalConfig()
        }
    }

    suspend fun initialiseRemoteDfgBuckets() {
        // An empty list also means "not loaded yet", so a failed fetch, or one that maps to no
        // buckets, is retried on the next call.
        if (remoteDfgBuckets.isEmpty()) {
            val response = lobbyDisplayDataApi.fetchDynamicDfgConfiguration().response
            if (response is ApiSuccess<*>) {
                remoteDfgBuckets = DfgBucketMapper.map(response.body as RemoteDfgBucketConfiguration)
            }
        }
    }

    suspend fun initialiseSlideBannerBuckets() {
        if (slideBannerBuckets.isEmpty()) {
            val response = lobbyDisplayDataApi.fetchLobbyConfiguration().response
            if (response is ApiSuccess<*>) {
                // Takes the first bucket group keyed "slideBanner"; first throws
                // NoSuchElementException if no group matches. Each of its configurations becomes a
                // Bucket.
                @Suppress("UNCHECKED_CAST")
                slideBannerBuckets = (response.body as Array<RemoteBuckets>).first { it.key == "slideBanner" }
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
