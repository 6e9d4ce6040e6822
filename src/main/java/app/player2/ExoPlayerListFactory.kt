/*
 * Builds one ExoPlayer per video banner entity in the given list and returns them in list order,
 * each wrapped in a PlayerHolder. Every player already has its media set, will start on its own
 * and repeats its one item. All players read through one process-wide SimpleCache kept in
 * SimpleCacheProvider. Each pass of the loop overwrites the cache, sink and upstream factory
 * fields of the injected CacheDataSourceFactory. They must be set before the media source is
 * built, because that factory reads them each time it creates a data source.
 */
package app.player2

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor as CacheEvictor

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.compose.runtime.snapshots.SnapshotStateList

import app.data.model.SectionEntity

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as MediaItemBuilder

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File
import java.util.Collections

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider as DatabaseProviderHelper

class ExoPlayerListFactory(
    val context: Context,
    val exoPlayerWrapperFactory: PlayerWrapperFactory,
    val cacheDataSourceFactory: CacheDataSourceFactory,
    val defaultTrackSelector: DefaultTrackSelector
) : PlayerFactory {
    override fun buildPlayers(data: SnapshotStateList<Any?>): ArrayList<PlayerHolder> {
        // Entries of any other type are skipped, so the result can be shorter than data, and empty
        // data gives an empty list.
        val videoList = data.filterIsInstance<SectionEntity.VideoBannerEntity>()
        val playerList = ArrayList<PlayerHolder>(videoList.size)
        for (video in videoList) {
            // Set up the shared cache and the upstream data source for this video
            val videoUrl = video.videoUrl ?: ""
            val applicationName = video.applicationName
            val cacheDirectory = File(cacheDataSourceFactory.context.cacheDir, videoUrl)
            val applicationContext = cacheDataSourceFactory.context.applicationContext
            // The standalone provider opens "exoplayer_internal.db", version 1.
            val databaseProvider = DatabaseProviderHelper(applicationContext)
            val evictor = CacheEvictor()
            // One cache instance is shared by all players
            val simpleCache = SimpleCacheProvider.simpleCache ?: synchronized(SimpleCacheProvider) {
                SimpleCacheProvider.simpleCache
                    ?: SimpleCache(cacheDirectory, evictor, databaseProvider)
                        .also { SimpleCacheProvider.simpleCache = it }
            }
            // These values replace those of the previous video, and CacheDataSourceFactory reads
            // them only when the player starts loading.
            cacheDataSourceFactory.simpleCache = simpleCache
            cacheDataSourceFactory.dataSink = CacheDataSink(simpleCache, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            // The version stays "?" only if the package lookup throws.
            var versionName: String? = "?"
            try {
                val packageName = cacheDataSourceFactory.context.packageName
                versionName = cacheDataSourceFactory.context.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // keep "?" as the version
            }
            // For an app name "Demo" at version 1.2 on Android 13, this gives "Demo/1.2
            // (Linux;Android 13) ExoPlayerLib/2.19.1".
            httpDataSourceFactory.setUserAgent(
                "$applicationName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.19.1"
            )
            cacheDataSourceFactory.defaultDatasourceFactory =
                DefaultDataSource.Factory(cacheDataSourceFactory.context, httpDataSourceFactory)

            // Media item for the video URL
            val mediaUrl = video.videoUrl ?: ""
            val mediaItemBuilder = MediaItemBuilder()
            val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
            // No DRM configuration is set on the item, so the source falls back to the unsupported
            // DRM session manager.
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaUrl))
            // Reads go through cacheDataSourceFactory, so bytes come from the shared cache where
            // present and otherwise from the HTTP upstream, which writes them into the cache.
            val progressiveMediaSource =
                ProgressiveMediaSource.Factory(cacheDataSourceFactory, mediaItemBuilder)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(mediaItem)

            // Each player gets a new selector with a copy of the injected selector's parameters,
            // so no selector instance is shared between players.
            val exoPlayer = ExoPlayer.Builder(context)
                .setTrackSelector(DefaultTrackSelector(context, defaultTrackSelector.parameters))
                .build()

            // No player is released here, so releasing them falls to whoever receives the returned
            // list.
            val playerHolder = PlayerHolder(exoPlayer)

            // Set the single media source and prepare the player
            exoPlayer.setMediaSources(Collections.singletonList<MediaSource>(progressiveMediaSource))
            // Playback starts as soon as prepare finishes, and the video repeats.
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            // prepare starts loading in the background and returns at once, so the players may
            // still be buffering when the list is returned.
            exoPlayer.prepare()

            playerList.add(playerHolder)
        }
        return playerList
    }
}
