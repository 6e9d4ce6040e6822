package tracking.config

/**
 * The build's tracking settings: the AppsFlyer dev key, whether this is a production build and
 * whether it uses the test configuration.
 */
interface AppConfigurationSource {
    fun appsFlyerDevKey(): String

    fun isProduction(): Boolean

    fun isTestConfig(): Boolean
}
