package tracking.config

import app.common.model.AppConfigurationProvider

/**
 * The tracking settings of this build: a release build is the production one, any other build
 * uses the test configuration. The build carries no AppsFlyer dev key.
 */
class BuildTrackingConfiguration(private val appConfiguration: AppConfigurationProvider) : AppConfigurationSource {
    override fun appsFlyerDevKey(): String = ""

    override fun isProduction(): Boolean = appConfiguration.isRelease()

    override fun isTestConfig(): Boolean = !appConfiguration.isRelease()
}
