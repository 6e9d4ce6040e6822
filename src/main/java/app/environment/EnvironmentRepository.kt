package app.environment

import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.storage.KeyValueStorage
import com.velnedex.ballybet.corecontract.CDNEnvironmentType
import com.velnedex.ballybet.corecontract.VentureJurisdiction
import com.velnedex.ballybet.features.configuration.model.Environment
import logging.Logger

/**
 * Implementation of [EnvironmentProvider] that serves as the central data source
 * for environment configuration. Manages environment selection and provides
 * base URLs and configuration values based on the active environment.
 */
class EnvironmentRepository(
        private val storage: KeyValueStorage,
        private val environmentFactory: CdnEnvironment,
        private val appConfigurationProvider: AppConfigurationProvider
) : EnvironmentProvider {

    /** EnvironmentProvider Implementation */
    override fun getClientKey() = getStoredEnvironment()?.helpUrl ?: ""

    /** Brand name of the stored environment */
    override val brand: String
        get() = getStoredEnvironment()?.websiteName ?: ""

    /**
     * The active environment's name until a caller sets one.
     */
    override var environmentName: String = ""
        get() = field.ifEmpty { getActiveEnvironment().name }

    override var region: String = ""

    override fun getApiUrl() = getActiveEnvironment().paymentsUrl

    override fun getState() = VentureJurisdiction.fromWebsiteName(getActiveEnvironment().websiteName).state

    /**
     * Returns null when nothing is stored under the key or the stored value is null.
     */
    override fun getStoredEnvironment(): Environment? = storage.get(ENVIRONMENT_STORAGE_KEY) as Environment?

    override fun getDefaultUrl() = getStoredEnvironment()?.baseUrl ?: getFirebaseBaseUrl()

    /**
     * An unknown name, or an empty environments list, gives the factory's default environment
     * instead of failing.
     */
    override fun findEnvironment(environmentName: String): Environment {
        return environments.find { it.name == environmentName }
                ?: environmentFactory.environment // Default on failure to find
    }

    /**
     * The stored name and the build type together decide which CDN URL is used.
     */
    override fun getFirebaseBaseUrl(): String {
        val storedEnvironmentName = getStoredEnvironment()?.name
        val envConfigType =
                CDNEnvironmentType.resolve(
                        appConfigurationProvider.getBuildType(),
                        storedEnvironmentName
                )
        val videoUrl = environmentFactory.firebaseCdnUrlProvider.getCdnUrls().value
        val firebaseBaseUrl =
                when (envConfigType) {
                    CDNEnvironmentType.QA -> videoUrl.qaUrl()
                    CDNEnvironmentType.STAGING -> videoUrl.stagingUrl()
                    CDNEnvironmentType.LIVE -> videoUrl.liveUrl()
                    CDNEnvironmentType.PRELIVE -> videoUrl.preliveUrl()
                    // With no resolved type, the staging URL is used.
                    CDNEnvironmentType.NONE -> videoUrl.stagingUrl()
                }

        Logger.debugMessage("SNAF Firebase base url: $firebaseBaseUrl")

        return firebaseBaseUrl
    }

    override var environments: List<Environment> = listOf()

    override fun getEnvironmentNames(): ArrayList<String> = ArrayList(environments.map {
        it.name
    })

    /**
     * Unknown names store the default environment, so the stored entry always holds an
     * environment.
     */
    override fun selectEnvironment(environmentName: String) {
        val newEnvironment = findEnvironment(environmentName)
        storage.put(newEnvironment, ENVIRONMENT_STORAGE_KEY)
    }

    /**
     * Only "ballyuk" is remapped; every other brand is returned unchanged, including an empty one.
     */
    override fun getBrandName() = when (brand) {
        "ballyuk" -> "starspins" // Casting Brand Name for UK Site
        else -> brand
    }

    override fun getJurisdictionCode() = VentureJurisdiction.fromWebsiteName(getActiveEnvironment().websiteName).jurisdictionCode

    override fun getBuildVersion() = appConfigurationProvider.getAppVersion().name

    /** Environment Logic */
    override fun getActiveEnvironment(): Environment =
            findEnvironment("live").also { activeEnvironment ->

                /** Environment selection only applies outside release builds */
                if (!appConfigurationProvider.isRelease()) {

                    /** User Selection */
                    if (storage.contains(ENVIRONMENT_STORAGE_KEY)) {

                        /** Return the stored environment */
                        getStoredEnvironment()?.let { getEnvironment -> return getEnvironment }
                    } else if (activeEnvironment.name.isNotBlank()) {
                        // Storing "live" on first use means later calls return it from storage, as
                        // if the user had picked it.
                        storage.put(activeEnvironment, ENVIRONMENT_STORAGE_KEY)
                    }
                }
            }

    /**
     * Build version and jurisdiction code are joined with no separator, ending in "/", e.g. "1.2"
     * and "nj" give "1.2nj/".
     */
    override fun getBaseUrlWithJurisdiction() =
            "${getBuildVersion()}${VentureJurisdiction.fromWebsiteName(getActiveEnvironment().websiteName).jurisdictionCode}/"

    /** The selected state's static assets URL; empty until a state is selected. */
    private var stateBaseUrl: String = ""

    override fun updateBaseUrl(baseUrl: String) {
        stateBaseUrl = baseUrl
    }

    private var cdnUrl: String? = null

    override val currentCDNUrl: String
        get() = cdnUrl ?: getActiveEnvironment().cdnUrl

    override fun updateCdnUrl(cdnUrl: String) {
        this.cdnUrl = cdnUrl
    }

    /** The default URL (the stored environment's base URL, else the Firebase CDN URL) with one trailing "/". */
    override fun remoteConfigBaseUrl() = getDefaultUrl().trimEnd('/') + "/"

    /** The build version and jurisdiction folder, e.g. "1.2gb/". */
    override fun stateAgnosticConfigPath() = getBaseUrlWithJurisdiction()

    /** The selected state's static assets URL set by [updateBaseUrl]; empty until a state is selected. */
    override fun stateSpecificConfigUrl() = stateBaseUrl

    companion object {
        private const val ENVIRONMENT_STORAGE_KEY = "environment"
    }
}
