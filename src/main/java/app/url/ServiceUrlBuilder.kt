package app.url

import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentProvider
import app.format.AmountFormatter
import com.velnedex.ballybet.ui.common.ConfigurableBannerUrlProvider

class ServiceUrlBuilder(
    private val environmentProvider: EnvironmentProvider,
    private val appConfigurationProvider: AppConfigurationProvider
) : ConfigurableBannerUrlProvider {
    /**
     * Builds the url from the environment and the app configuration.
     *
     * @param isDebug whether the url should be built
     * @return the url, or null if [isDebug] is false
     */
    override fun buildUrl(isDebug: Boolean) = if (isDebug) {
        // Runs only in debug mode; the two provider values are passed to AmountFormatter.format in
        // this order.
        AmountFormatter.concat(environmentProvider.currentCDNUrl, appConfigurationProvider.getLogoName())
    } else {
        // Outside debug mode no URL is built, so callers must handle a null result.
        null
    }
}
