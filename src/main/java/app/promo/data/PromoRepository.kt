package app.promo.data

import app.data.model.RemoteLastPlayedGameBarEntity

/**
 * Gives the look of the last played game bar; null when it can't be had.
 */
interface PromoRepository {
    suspend fun getBarConfig(): RemoteLastPlayedGameBarEntity?
}
