package app.lobby

import app.lobby.data.RemoteBuckets
import app.lobby.data.RemoteVideoBannerBuckets
import app.network2.Result2
import com.velnedex.ballybet.casino.lobby.data.model.RemoteLastPlayedGameBar

/**
 * Remote fetches suspend and return Result2; only loadLocalConfig reads bundled data without
 * suspending.
 */
interface LobbyConfigSource {
    suspend fun fetchLastPlayedGameBar(): Result2<RemoteLastPlayedGameBar>
    fun loadLocalConfig(): Any
    suspend fun fetchLobbyConfiguration(): Result2<Array<RemoteBuckets>>
    suspend fun fetchDynamicDfgConfiguration(): Any
    suspend fun fetchBannerConfiguration(): Result2<Array<RemoteVideoBannerBuckets>>
}
