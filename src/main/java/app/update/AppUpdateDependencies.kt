/*
 * Bundles the configuration provider, OS version provider and SDK for update code.
 */
package app.update

import app.common.model.AppConfigurationProvider
import providers.DefaultOsVersionProvider
import providers.OsVersionProvider
import sdk.Sdk

class AppUpdateDependencies(
    val provider: AppConfigurationProvider,
    osVersionProvider: DefaultOsVersionProvider,
    val sdk: Sdk
) {

    /**
     * Exposes the concrete provider only as OsVersionProvider.
     */
    val osVersionProvider: OsVersionProvider = osVersionProvider
}
