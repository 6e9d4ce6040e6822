package app.sdk3

import app.sdk.SdkServices

/**
 * HeadersProvider that retrieves headers from SdkServices
 */
class SdkStringProvider(
    private val sharedSdk: SdkServices
) : HeadersProvider {
    /**
     * Reads headers on every call; nothing is cached.
     */
    override fun invoke(): String = sharedSdk.headersApi.getHeaders()
}
