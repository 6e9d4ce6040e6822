package app.environment

import com.velnedex.ballybet.features.configuration.model.Environment

/**
 * The central source of environment configuration: the environments known, the one selected and
 * the URLs and values that come from it.
 */
interface EnvironmentProvider {
    fun getClientKey(): String

    val brand: String

    var environmentName: String

    var region: String

    fun getApiUrl(): String

    fun getState(): String

    fun getStoredEnvironment(): Environment?

    fun getDefaultUrl(): String

    fun findEnvironment(environmentName: String): Environment

    fun getFirebaseBaseUrl(): String

    var environments: List<Environment>

    fun getEnvironmentNames(): ArrayList<String>

    fun selectEnvironment(environmentName: String)

    fun getBrandName(): String

    fun getJurisdictionCode(): String

    fun getBuildVersion(): String

    fun getActiveEnvironment(): Environment

    fun getBaseUrlWithJurisdiction(): String

    /** Points the remote configuration's base URL at a selected state's static assets. */
    fun updateBaseUrl(baseUrl: String)

    /** The web CDN URL: the active environment's until one is set. */
    val currentCDNUrl: String

    fun updateCdnUrl(cdnUrl: String)

    /** The base URL, ending in "/", that the state-agnostic configuration files are read under. */
    fun remoteConfigBaseUrl(): String

    /** The path under [remoteConfigBaseUrl] of the state-agnostic configuration files. */
    fun stateAgnosticConfigPath(): String

    /** The URL prefix of the selected state's configuration files. */
    fun stateSpecificConfigUrl(): String
}
