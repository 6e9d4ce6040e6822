/*
 * Groups the environment provider, URL utilities and app configuration provider as public fields,
 * with no logic of its own.
 */
package app.nav

import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentProvider
import urlutils.UrlUtils

class UrlConfigHolder(
    val environmentProvider: EnvironmentProvider,
    val urlUtilsImpl: UrlUtils,
    val appConfigurationProvider: AppConfigurationProvider,
)
