package app.player2

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

import cache.CacheEvictor

import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util

import playback.TimelineWindow
import playback.TrackSelectorWrapper

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Pair

import androidx.compose.runtime.snapshots.SnapshotStateList

import app.data.model.SectionEntity

import extractor.MediaItemBuilder

import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap

import java.io.File
import java.util.Collections

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory as MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource

import database.DatabaseProviderHelper

class ExoPlayerListFactory(
    val context: Context,
    val exoPlayerWrapperFactory: PlayerWrapperFactory,
    val cacheDataSourceFactory: CacheDataSourceFactory,
    val defaultTrackSelector: DefaultTrackSelector
) : PlayerFactory {
    /**
     * Only VideoBannerEntity items get players, in list order; any other item is skipped, and an
     * empty list returns an empty result.
     */
    override fun buildPlayers(data: SnapshotStateList<Any?>): ArrayList<PlayerHolder> {
        val videoList = data.filterIsInstance<SectionEntity.VideoBannerEntity>()
        val playerList = ArrayList<PlayerHolder>(videoList.size)
        for (video in videoList) {
            // Set up the shared cache and the upstream data source for this video
            val videoUrl = video.videoUrl ?: ""
            val applicationName = video.applicationName
            // The directory path uses the raw video URL under cacheDir; a null URL gives the
            // cacheDir itself.
            val cacheDirectory = File(cacheDataSourceFactory.context.cacheDir, videoUrl)
            val applicationContext = cacheDataSourceFactory.context.applicationContext
            var drmManager: DefaultDrmSessionManager? = null
            val databaseProvider = DatabaseProviderHelper(applicationContext, "exoplayer_internal.db", null, 1)
            val evictor = CacheEvictor()
            // One cache instance is shared by all players
            val simpleCache = SimpleCacheProvider.simpleCache ?: synchronized(SimpleCacheProvider) {
                SimpleCacheProvider.simpleCache
                    ?: com.google.android.exoplayer2.upstream.cache.c_2(cacheDirectory, evictor, databaseProvider)
                        .also { SimpleCacheProvider.simpleCache = it }
            }
            // These fields are overwritten on each pass, so every player shares the factory state
            // set by the last video.
            cacheDataSourceFactory.simpleCache = simpleCache
            cacheDataSourceFactory.dataSink = CacheDataSink(simpleCache)
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            // Stays "?" when the package lookup fails, so the user agent still forms.
            var versionName: String? = "?"
            try {
                val packageName = cacheDataSourceFactory.context.packageName
                versionName = cacheDataSourceFactory.context.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // keep "?" as the version
            }
            // Example: app "Foo", version 1.2 on Android 13 gives "Foo/1.2 (Linux;Android 13)
            // ExoPlayerLib/2.19.1".
            httpDataSourceFactory.userAgent =
                "$applicationName/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.19.1"
            cacheDataSourceFactory.defaultDatasourceFactory =
                DefaultDataSource.Factory(cacheDataSourceFactory.context, httpDataSourceFactory)

            // Media item for the video URL
            val mediaUrl = video.videoUrl ?: ""
            val mediaItemBuilder = MediaItemBuilder()
            val mediaSourceFactory = MediaSourceFactory(mediaItemBuilder)
            val drmLock = Any()
            val loadErrorHandlingPolicy = com.google.android.exoplayer2.upstream.a_2()
            val clippingBuilder = q_2.b_2.a_2()
            val drmConfigurationBuilder = q_2.d_2.a_2()
            drmConfigurationBuilder.c = ImmutableMap.of<String, String>()
            drmConfigurationBuilder.g = ImmutableList.of<Int>()
            val streamKeys = Collections.emptyList<Any>()
            val subtitleConfigurations = ImmutableList.of<Any>()
            val requestMetadata = q_2.g_2.c
            val uri = Uri.parse(mediaUrl)
            // Keeps the builder consistent: a value in b is allowed only if a is also set.
            Assertions.checkState(drmConfigurationBuilder.b == null || drmConfigurationBuilder.a != null)
            // Uri.parse does not return null for a string, so this branch always builds a local
            // configuration, which the later !! relies on.
            val localConfiguration = if (uri != null) {
                q_2.f_2(
                    uri,
                    null,
                    if (drmConfigurationBuilder.a != null) q_2.d_2(drmConfigurationBuilder) else null,
                    null,
                    streamKeys,
                    null,
                    subtitleConfigurations
                )
            } else {
                null
            }
            val clippingConfiguration = q_2.c_2(clippingBuilder)
            val liveConfiguration = q_2.e_2(
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                -3.4028235E38f,
                -3.4028235E38f
            )
            val mediaItem =
                q_2("", clippingConfiguration, localConfiguration, liveConfiguration, r_2.f0, requestMetadata)

            // The DRM configuration is null here because builder field a is never set, so the
            // fallback manager is used.
            val drmConfiguration = localConfiguration!!.c
            val drmSessionManager: com.google.android.exoplayer2.drm.c_2 =
                if (drmConfiguration != null && Util.SDK_INT >= 18) {
                    synchronized(drmLock) {
                        if (!drmConfiguration.equals(null)) {
                            drmManager = com.google.android.exoplayer2.drm.a_2.a(drmConfiguration)
                        }
                        drmManager!!
                    }
                } else {
                    com.google.android.exoplayer2.drm.c_2.a
                }

            val progressiveMediaSource =
                ProgressiveMediaSource(
                    mediaItem,
                    cacheDataSourceFactory,
                    mediaSourceFactory,
                    drmSessionManager,
                    loadErrorHandlingPolicy
                )

            val builder = com.google.android.exoplayer2.j_2.b_2(context)
            // The flag t marks the builder as consumed; the checks make sure it is set once before
            // the player is built.
            Assertions.checkState(!builder.t)
            builder.e = TrackSelectorWrapper(defaultTrackSelector)
            Assertions.checkState(!builder.t)
            builder.t = true
            val exoPlayer = k_2(builder)

            val playerHolder = PlayerHolder(exoPlayer)

            // Set the single media source and prepare the player
            if (!exoPlayer.G()) {
                exoPlayer.x0()
                if (!exoPlayer.g0.isLoading) {
                    exoPlayer.x0()
                    val mediaSources = Collections.singletonList(progressiveMediaSource)
                    exoPlayer.x0()
                    val holders = exoPlayer.o
                    val size = holders.size
                    exoPlayer.x0()
                    Assertions.checkArgument(size >= 0)
                    // The index is clamped to the holder count, so new sources are appended at the
                    // end.
                    val index = Math.min(size, holders.size)
                    val empty = holders.isEmpty()
                    val internalPlayer = exoPlayer.k
                    if (empty) {
                        // h0 of -1 means no position was kept, so the start window comes from the
                        // timeline and the position becomes the unset sentinel.
                        val resetPosition = exoPlayer.h0 == -1
                        exoPlayer.x0()
                        var windowIndex = exoPlayer.j0(exoPlayer.g0)
                        var positionMs = exoPlayer.b0()
                        // The pending-operation counter is raised before the internal message is
                        // sent, so the later v0 update can match it.
                        exoPlayer.G++
                        if (!holders.isEmpty()) {
                            val count = holders.size
                            // Removing from the end keeps the earlier indices valid, and the
                            // shuffle order is shrunk by the same count.
                            for (i in count - 1 downTo 0) {
                                holders.removeAt(i)
                            }
                            exoPlayer.L = exoPlayer.L.cloneAndRemove(count)
                        }
                        val holderList = exoPlayer.d(mediaSources, 0)
                        val timeline = TimelineWindow(exoPlayer.o, exoPlayer.L)
                        // Index -1 can never be ≥ the window count, so this throw cannot fire for
                        // a non-empty timeline.
                        if (!timeline.q() && -1 >= timeline.windowCount) {
                            throw IllegalSeekPositionException()
                        }
                        if (resetPosition) {
                            windowIndex = timeline.a(exoPlayer.F)
                            positionMs = -9223372036854775807L
                        }
                        val playbackInfo =
                            exoPlayer.l0(exoPlayer.g0, timeline, exoPlayer.m0(timeline, windowIndex, positionMs))
                        var playbackState = playbackInfo.playbackState
                        // A non-idle state becomes buffering (2) when the window exists, otherwise
                        // ended (4).
                        if (windowIndex != -1 && playbackState != 1) {
                            playbackState = if (!timeline.q() && windowIndex < timeline.windowCount) 2 else 4
                        }
                        val newPlaybackInfo = playbackInfo.copyWithPlaybackState(playbackState)
                        val positionUs = Util.msToUs(positionMs)
                        val shuffleOrder = exoPlayer.L
                        val message = com.google.android.exoplayer2.m_2.a_2(holderList, shuffleOrder, windowIndex, positionUs)
                        // Message 17 replaces the media list on the internal thread with the new
                        // holders and start position.
                        internalPlayer.i.obtainMessage(17, message).sendToTarget()
                        exoPlayer.v0(
                            newPlaybackInfo,
                            0,
                            1,
                            !exoPlayer.g0.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) &&
                                !exoPlayer.g0.timeline.q(),
                            4,
                            exoPlayer.i0(newPlaybackInfo),
                            -1,
                            false
                        )
                    } else {
                        val playbackInfo = exoPlayer.g0
                        val oldTimeline = playbackInfo.timeline
                        exoPlayer.G++
                        val holderList = exoPlayer.d(mediaSources, index)
                        val timeline = TimelineWindow(exoPlayer.o, exoPlayer.L)
                        val windowIndex = exoPlayer.j0(playbackInfo)
                        var contentPositionMs = exoPlayer.h0(playbackInfo)
                        var pair: Pair<*, *>
                        // If the old period vanished from the new timeline, playback continues
                        // from the next resolvable period at its window's default position, or is
                        // unset when none exists.
                        if (!oldTimeline.q() && !timeline.q()) {
                            val positionUs = Util.msToUs(contentPositionMs)
                            pair = oldTimeline.j(exoPlayer.a, exoPlayer.n, windowIndex, positionUs)
                            val periodUid = pair.first
                            if (timeline.b(periodUid) == -1) {
                                val repeatMode = exoPlayer.E
                                val shuffleModeEnabled = exoPlayer.F
                                val newPeriodUid = com.google.android.exoplayer2.m_2.G(
                                    exoPlayer.a,
                                    exoPlayer.n,
                                    repeatMode,
                                    shuffleModeEnabled,
                                    periodUid,
                                    oldTimeline,
                                    timeline
                                )
                                if (newPeriodUid != null) {
                                    val period = exoPlayer.n
                                    timeline.h(newPeriodUid, period)
                                    val newWindowIndex = period.c
                                    val window = exoPlayer.a
                                    timeline.n(newWindowIndex, window, 0L)
                                    pair = exoPlayer.m0(timeline, newWindowIndex, Util.usToMs(window.y))
                                } else {
                                    pair = exoPlayer.m0(timeline, -1, -9223372036854775807L)
                                }
                            }
                        } else {
                            // When the timeline turns empty, the window and position are cleared
                            // to the unset sentinel.
                            val timelineCleared = !oldTimeline.q() && timeline.q()
                            val newWindowIndex = if (timelineCleared) -1 else windowIndex
                            if (timelineCleared) {
                                contentPositionMs = -9223372036854775807L
                            }
                            pair = exoPlayer.m0(timeline, newWindowIndex, contentPositionMs)
                        }
                        val newPlaybackInfo = exoPlayer.l0(playbackInfo, timeline, pair)
                        val shuffleOrder = exoPlayer.L
                        val message = com.google.android.exoplayer2.m_2.a_2(
                            holderList,
                            shuffleOrder,
                            -1,
                            -9223372036854775807L
                        )
                        // This appends at the clamped index without moving the current position.
                        internalPlayer.i.obtainAddMessage(index, message).sendToTarget()
                        exoPlayer.v0(newPlaybackInfo, 0, 1, false, 5, -9223372036854775807L, -1, false)
                    }
                    // Playback starts as soon as prepare finishes.
                    exoPlayer.r0(true)
                    exoPlayer.M(1)
                    exoPlayer.b()
                }
            }

            playerList.add(playerHolder)
        }
        return playerList
    }
}
