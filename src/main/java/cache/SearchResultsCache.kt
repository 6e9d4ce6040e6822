package cache

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.search.data.model.SearchResultItem

/**
 * The remote search results kept in the SDK's memory storage for this run, under fixed keys, with
 * the time they were fetched and the login state they were fetched under; the member's current
 * login state is the session's.
 */
class SearchResultsCache(private val sdk: SdkServices) : CacheApi {

    companion object {
        private const val SEARCH_ITEMS_KEY = "SEARCH_ITEMS_KEY"
        private const val SEARCH_TIMESTAMP_KEY = "SEARCH_TIMESTAMP_KEY"
        private const val SEARCH_LOGIN_STATE_KEY = "SEARCH_LOGIN_STATE_KEY"
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCachedItems(): List<SearchResultItem> =
        (sdk.storageApi.get(SEARCH_ITEMS_KEY, CasinoAPIStorageType.MEMORY) as Array<SearchResultItem>?)?.toList().orEmpty()

    override fun getCachedTimestamp(): Long? = sdk.storageApi.get(SEARCH_TIMESTAMP_KEY, CasinoAPIStorageType.MEMORY) as Long?

    override fun getCachedLoginState(): Boolean? = sdk.storageApi.get(SEARCH_LOGIN_STATE_KEY, CasinoAPIStorageType.MEMORY) as Boolean?

    override fun getUserLoginState(): Boolean = sdk.sessionApi.observeIsLoggedIn().value

    override fun updateCache(items: Array<SearchResultItem>, timestamp: Long, loginState: Boolean) {
        sdk.storageApi.save(SEARCH_ITEMS_KEY, items)
        sdk.storageApi.save(SEARCH_TIMESTAMP_KEY, timestamp)
        sdk.storageApi.save(SEARCH_LOGIN_STATE_KEY, loginState)
    }
}
