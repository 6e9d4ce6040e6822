package app.player2

import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * Holds the one video cache the banner players share: a cache directory may be opened by one
 * SimpleCache only, so it is made once and kept for the process.
 */
object SimpleCacheProvider {
    @Volatile
    var simpleCache: SimpleCache? = null
}
