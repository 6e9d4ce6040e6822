package app.player2

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

import android.content.Context

import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * The three lateinit fields must be assigned before createDataSource is called, or it throws
 * UninitializedPropertyAccessException; buildPlayers sets them for each video.
 */
class CacheDataSourceFactory(val context: Context) : DataSource.Factory {
    lateinit var simpleCache: SimpleCache
    lateinit var defaultDatasourceFactory: DefaultDataSource.Factory
    lateinit var dataSink: CacheDataSink

    /**
     * Every call builds a new source over the same cache and upstream factory held at that
     * moment, with its own cache sink.
     */
    override fun createDataSource(): DataSource {
        return CacheDataSource(
            simpleCache,
            defaultDatasourceFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(simpleCache, CacheDataSink.DEFAULT_FRAGMENT_SIZE),
            0,
            null
        )
    }
}
