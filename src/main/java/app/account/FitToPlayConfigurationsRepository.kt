/*
 * Supplies fit-to-play configurations by asking the account API, returning its nullable result
 * unchanged.
 */
package app.account

import app.account.api.AccountApi
import com.velnedex.ballybet.features.account.domain.entities.FitToPlayConfigurationsEntity

class FitToPlayConfigurationsRepository(
    val dataSource: AccountApi
) : FitToPlayConfigurationsProvider {

    override suspend fun fetchFitToPlayConfigurations(): FitToPlayConfigurationsEntity? {
        return dataSource.getFitToPlayConfigurations()
    }

}
