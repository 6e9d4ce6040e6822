/*
 * Contract for obtaining lobby configuration: four suspend fetches return remote data wrapped in
 * Result2, while the local configuration is read synchronously and returned directly, so its
 * failures surface as exceptions rather than as results.
 */
package app.lobby

import app.lobby.data.LobbyDisplayData
import app.lobby.data.RemoteBuckets
import app.lobby.data.RemoteDfgBucketConfiguration
import app.lobby.data.RemoteVideoBannerBuckets
import app.network2.Result2
import com.velnedex.ballybet.casino.lobby.data.model.RemoteLastPlayedGameBar

interface LobbyConfigSource {
    suspend fun fetchLastPlayedGameBar(): Result2<RemoteLastPlayedGameBar>
    fun loadLocalConfig(): LobbyDisplayData
    suspend fun fetchLobbyConfiguration(): Result2<Array<RemoteBuckets>>
    suspend fun fetchDynamicDfgConfiguration(): Result2<RemoteDfgBucketConfiguration>
    suspend fun fetchBannerConfiguration(): Result2<Array<RemoteVideoBannerBuckets>>
}
