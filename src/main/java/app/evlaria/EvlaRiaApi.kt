package app.evlaria

import app.garririo.limits.EvlaRiaResponse
import app.network2.Result2

/**
 * Fetches a skin's session limit settings from the game config service.
 */
interface EvlaRiaApi {
    suspend fun fetchEvlaRia(skinId: String): Result2<EvlaRiaResponse?>
}
