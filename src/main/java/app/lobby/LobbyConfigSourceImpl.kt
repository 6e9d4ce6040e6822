/*
 * Implements the lobby config source by issuing GET requests for four JSON documents through the
 * SDK's network API and by parsing a bundled raw resource with Gson. Each remote fetch passes a
 * class token for the expected type and then casts the untyped result back to the interface's
 * Result2 type, which is why unchecked-cast warnings are suppressed for the class. The local read
 * needs the application context from the shared SDK holder.
 */
package app.lobby

import com.google.gson.Gson as GsonParser
import com.google.gson.reflect.TypeToken as TypeDescriptor
import com.google.gson.internal.Primitives as BoxedTypes
import app.lobby.data.LobbyDisplayData
import app.lobby.data.RemoteBuckets
import app.lobby.data.RemoteDfgBucketConfiguration
import app.lobby.data.RemoteVideoBannerBuckets
import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import app.util2.SdkHolder
import com.velnedex.ballybet.R
import com.velnedex.ballybet.casino.lobby.data.model.RemoteLastPlayedGameBar
import java.io.InputStreamReader

/**
 * Allows us to fetch and power the lobby UI from configuration files.
 */
@Suppress("UNCHECKED_CAST")
class LobbyConfigSourceImpl(val fileUtil: SdkHolder, val sdk: SdkServices) : LobbyConfigSource {

    /**
     * The cast to a generic Result2 is unchecked, so a payload of another type is not caught here
     * and only fails where the value is used.
     */
    override suspend fun fetchLastPlayedGameBar(): Result2<RemoteLastPlayedGameBar> {
        return sdk.networkApi.getWithQueryDefaults(
            Get(null),
            "configs-base/android/last-played-game-bar.json",
            RemoteLastPlayedGameBar::class.java
        ) as Result2<RemoteLastPlayedGameBar>
    }

    /**
     * Blocks the calling thread; use closes the resource stream even when Gson throws on malformed
     * JSON.
     */
    override fun loadLocalConfig(): LobbyDisplayData {
        return fileUtil.sharedSdk.applicationContext.resources.openRawResource(R.raw.local_lobby_configuration)
            .use { inputStream ->
                val parsed = GsonParser().fromJson(
                    InputStreamReader(inputStream),
                    TypeDescriptor.get(
                        LobbyDisplayData::class.java
                    )
                )
                // Cast the parsed result to the (boxed) target type
                BoxedTypes.wrap(LobbyDisplayData::class.java).cast(parsed)
            }
    }

    /**
     * Passes an array class because this document is decoded into many RemoteBuckets elements
     * rather than a single object.
     */
    override suspend fun fetchLobbyConfiguration(): Result2<Array<RemoteBuckets>> {
        return sdk.networkApi.getWithQueryDefaults(
            Get(null),
            "configs-base/lobby-configuration.json",
            Array<RemoteBuckets>::class.java
        ) as Result2<Array<RemoteBuckets>>
    }

    override suspend fun fetchDynamicDfgConfiguration(): Result2<RemoteDfgBucketConfiguration> {
        return sdk.networkApi.getWithQueryDefaults(
            Get(null),
            "configs-base/dynamic-dfg-configuration.json",
            RemoteDfgBucketConfiguration::class.java
        ) as Result2<RemoteDfgBucketConfiguration>
    }

    /**
     * Unlike the other remote fetches, this path sits under configs rather than configs-base.
     */
    override suspend fun fetchBannerConfiguration(): Result2<Array<RemoteVideoBannerBuckets>> {
        return sdk.networkApi.getWithQueryDefaults(
            Get(null),
            "configs/banner-configuration.json",
            Array<RemoteVideoBannerBuckets>::class.java
        ) as Result2<Array<RemoteVideoBannerBuckets>>
    }
}
