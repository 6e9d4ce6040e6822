package app.firebase

import kotlinx.coroutines.flow.StateFlow

/**
 * The CDN URLs of the remote configuration, as they arrive.
 */
interface FirebaseCdnUrlProvider {
    fun getCdnUrls(): StateFlow<FirebaseCdnUrls>
}
