package app.firebase

/**
 * The CDN URLs of each environment kind, read from the remote configuration's "cdn_url" value.
 * Each is blank until a remote value arrives.
 */
data class FirebaseCdnUrls(
    val qa: String = "",
    val staging: String = "",
    val live: String = "",
    val prelive: String = "",
) {
    fun qaUrl(): String = qa

    fun stagingUrl(): String = staging

    fun liveUrl(): String = live

    fun preliveUrl(): String = prelive

    /** True once a remote value has given any URL; the defaults are all blank. */
    fun isValid(): Boolean = listOf(qa, staging, live, prelive).any { it.isNotBlank() }
}
