/*
 * Bundles an environment provider and an app configuration provider into one value.
 */
package app.environment3

import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentProvider

class EnvironmentConfig(
    val environmentProvider: EnvironmentProvider,
    val configurationProvider: AppConfigurationProvider,
)
