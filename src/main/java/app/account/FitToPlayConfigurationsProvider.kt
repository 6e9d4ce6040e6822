package app.account

import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity

/**
 * Supplies the texts and images of the fit-to-play popup.
 */
interface FitToPlayConfigurationsProvider {
    suspend fun fetchFitToPlayConfigurations(): FitToPlayConfigurationsEntity?
}
