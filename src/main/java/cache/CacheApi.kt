package cache

import com.velnedex.ballybet.casino.search.data.model.SearchResultItem

/**
 * The stored remote search results, with the time they were fetched and the login state they were
 * fetched under.
 */
interface CacheApi {
    fun getCachedItems(): List<SearchResultItem>

    /** Milliseconds since the epoch of the last update, or null when nothing is cached. */
    fun getCachedTimestamp(): Long?

    /** The login state stored with the cache, or null when it is not known. */
    fun getCachedLoginState(): Boolean?

    fun getUserLoginState(): Boolean

    fun updateCache(items: Array<SearchResultItem>, timestamp: Long, loginState: Boolean)
}
