package helpers

import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentProvider
import background.BackgroundProvider
import urlutils.UrlUtils

/**
 * The login screen's background provider, as the view model component builds it: over the environment, the URL
 * utilities and the app configuration. BackgroundProvider names no member, so nothing more is read from them.
 */
class LoginNavigationHelper(
    val environmentProvider: EnvironmentProvider,
    val urlUtils: UrlUtils,
    val appConfiguration: AppConfigurationProvider,
) : BackgroundProvider
