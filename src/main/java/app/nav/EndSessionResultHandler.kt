package app.nav

/**
 * Ends the member's session when a geolocation result requires it (the venue location check).
 */
interface EndSessionResultHandler {
    suspend fun handleEndSessionIfNeeded()
}
