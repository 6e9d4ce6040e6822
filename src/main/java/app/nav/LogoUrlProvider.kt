/*
 * Builds logo URLs from a remote-config base URL plus a path from the app configuration, and
 * reports the brand name.
 */
package app.nav

import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentProvider
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import logo.LogoProvider
import urlutils.UrlUtils

/**
 * Provides logo URLs.
 */
internal class LogoUrlProvider(
    private val environmentProvider: EnvironmentProvider,
    private val urlUtilsImpl: UrlUtils,
    private val appConfigurationProvider: AppConfigurationProvider,
) : LogoProvider {
    override fun buildLogoUrl(color: ProductLogoColor): String {
        // The base URL is rebuilt on each call from the remote config base and the state-agnostic
        // config path, the same way as in buildDefaultLogoUrl.
        val baseUrl = urlUtilsImpl.buildBaseUrl(
            environmentProvider.remoteConfigBaseUrl(),
            environmentProvider.stateAgnosticConfigPath(),
        )
        // Only the appended path depends on the color.
        return baseUrl + appConfigurationProvider.logoPath(color)
    }

    override fun buildDefaultLogoUrl(): String {
        val baseUrl = urlUtilsImpl.buildBaseUrl(
            environmentProvider.remoteConfigBaseUrl(),
            environmentProvider.stateAgnosticConfigPath(),
        )
        return baseUrl + appConfigurationProvider.defaultLogoPath()
    }

    override fun getBusinessName(): String = environmentProvider.getBrandName()
}
