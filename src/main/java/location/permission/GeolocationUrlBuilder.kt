/*
 * Builds a geolocation URL for a path with UrlUtils.buildUrl, from the active environment and that
 * environment's locale.
 */
package location.permission

import app.environment.EnvironmentProvider
import urlutils.UrlUtils

class GeolocationUrlBuilder(private val environmentProvider: EnvironmentProvider) {
    fun buildGeolocationUrl(path: String): String = UrlUtils.buildUrl(
        environmentProvider.getActiveEnvironment(),
        environmentProvider.getActiveEnvironment().locale,
        path,
    )
}
