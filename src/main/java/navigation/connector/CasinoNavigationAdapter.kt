/*
 * Adapts CasinoNavigationConnectorApi to the CasinoNavigationApi interface by forwarding each call
 * unchanged: validity checks go to isDestinationValid and navigation goes to
 * navigateToDestination.
 */
package navigation.connector

import navigation.CasinoNavigationConnectorApi
import casinonavigation.CasinoNavigationApi

class CasinoNavigationAdapter(
    private val casinoExternalNavigationConnectorAPI: CasinoNavigationConnectorApi
) : CasinoNavigationApi {

    override fun canNavigateTo(destination: String): Boolean {
        return casinoExternalNavigationConnectorAPI.isDestinationValid(destination)
    }

    override fun navigateTo(destination: String) {
        return casinoExternalNavigationConnectorAPI.navigateToDestination(destination)
    }
}
