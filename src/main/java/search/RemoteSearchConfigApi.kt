package search

/**
 * The remote search settings: URL, its placeholder key, cache duration and login dependence.
 */
interface RemoteSearchConfigApi {
    fun searchUrl(): String

    fun urlReplaceKey(): String?

    fun isBaseUrlOverridden(): Boolean

    fun isLoggedOut(): Boolean

    fun cacheDurationMinutes(): Int
}
