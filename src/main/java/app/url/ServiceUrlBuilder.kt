package app.url

import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentProvider
import app.format.AmountFormatter

class ServiceUrlBuilder(
    private val environmentProvider: EnvironmentProvider,
    private val appConfigurationProvider: AppConfigurationProvider
) {
    /**
     * Builds the url from the environment and the app configuration.
     *
     * @param isDebug whether the url should be built
     * @return the url, or null if [isDebug] is false
     */
    fun buildUrl(isDebug: Boolean) = if (isDebug) {
        // Runs only in debug mode; the two provider values are passed to AmountFormatter.format in
        // this order.
        AmountFormatter.format(environmentProvider.r(), appConfigurationProvider.p())
    } else {
        // Outside debug mode no URL is built, so callers must handle a null result.
        null
    }
}
