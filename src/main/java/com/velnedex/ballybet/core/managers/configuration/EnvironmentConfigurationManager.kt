/*
 * Loads app configuration from three JSON documents under the provider's default URL and stores
 * what it gets. checkFlag starts the site-config and environment-URL requests at the same time in
 * the caller's scope. The site config is written into the preferences and the limit-type provider,
 * with fallback values if the request fails. The environment-URL map is kept in a field. Only when
 * that request succeeds is the environment-info document fetched and merged with each URL entry
 * into the provider's environment list.
 */
package com.velnedex.ballybet.core.managers.configuration

import com.velnedex.ballybet.features.configuration.model.Environment
import com.google.gson.internal.LinkedTreeMap
import app.config.RemoteFlagChecker
import app.environment.EnvironmentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import limits.LimitTypeProvider
import app.config2.EnvironmentInformation
import app.config2.EnvironmentUrls
import app.config2.SiteConfiguration
import network.NetworkResult
import app.query.NetworkClient
import app.query.getUrl
import app.settings.UserPreferences
import urls.appendPath
import java.util.Locale
import java.util.concurrent.TimeUnit

class EnvironmentConfigurationManager(
    private val network: NetworkClient,
    private val environmentProviderImpl: EnvironmentProvider,
    private val constantProvider: UserPreferences,
    private val confirmNewLimitXmppLimitTypeProvider: LimitTypeProvider
) : RemoteFlagChecker {

    /**
     * Keyed by environment name and assigned only when the environment-URL request succeeds. Being
     * lateinit, reading it before then throws, so isEnvironmentInformationFetched must only run
     * after that success.
     */
    private lateinit var environmentUrlsMap: Map<String, EnvironmentUrls>

    /**
     * Returns true only when both the environment-URL and environment-info requests succeed. A
     * failed site-config request does not change the result, because its failure branch still
     * writes fallback values.
     */
    override suspend fun checkFlag(coroutineScope: CoroutineScope): Boolean {
        val constants = coroutineScope.async<Unit> {
            val siteConfiguration = network.getUrl(
                url = buildConfigUrl(environmentProviderImpl.getDefaultUrl(), PATH_ENDPOINT),
                clazz = SiteConfiguration::class.java
            )
            when (val result = siteConfiguration.response) {
                is NetworkResult.Success -> {
                    val data = result.data
                    // The server values are in seconds but are stored in minutes. toMinutes
                    // truncates, so 1800 becomes 30 and 90 becomes 1.
                    constantProvider.setSessionExpiry(
                        TimeUnit.SECONDS.toMinutes(data.loginConfiguration.keepAliveConfig.timeOut)
                    )
                    constantProvider.setLastLoginTime(
                        TimeUnit.SECONDS.toMinutes(data.loginConfiguration.autoLogoutTimeout)
                    )
                    // The geolocation intervals are converted but not stored.
                    TimeUnit.SECONDS.toMillis(data.geoLocationConfiguration.geoRefetchConfig.refreshInterval)
                    TimeUnit.SECONDS.toMillis(data.geoLocationConfiguration.geoRefetchConfig.checkInterval)
                    constantProvider.setDeviceId(data.regulationConfiguration.reminder.servertimePath)
                    constantProvider.setPhone(data.gameLauncherConfiguration.chatHost)
                    constantProvider.setTheme(data.gameLauncherConfiguration.country)
                    constantProvider.setUserId(data.gameLauncherConfiguration.currency)
                    constantProvider.setAvatarUrl(data.gameLauncherConfiguration.gameOperator)
                    constantProvider.setRegion(data.gameLauncherConfiguration.gamesMasterConfigPath)
                    constantProvider.setSessionToken(data.gameLauncherConfiguration.gxConsoleHost)
                    constantProvider.setNickname(data.gameLauncherConfiguration.gxConsoleRemoteLaunchHost)
                    constantProvider.setRefreshToken(data.gameLauncherConfiguration.jurisdiction)
                    constantProvider.setAddress(data.gameLauncherConfiguration.language)
                    constantProvider.setLastSyncTime(data.gameLauncherConfiguration.partnerId)
                    // miniGameConfig is nullable. When it is absent, both mini-game keys are
                    // stored as empty strings.
                    constantProvider.setUserName(data.gameLauncherConfiguration.miniGameConfig?.associatedMainGameKey.orEmpty())
                    constantProvider.setEmail(data.gameLauncherConfiguration.miniGameConfig?.miniGameKey.orEmpty())
                    constantProvider.setNotificationsEnabled(data.gameLauncherConfiguration.isChatEnabled)
                    constantProvider.setBiometricEnabled(data.gameLauncherConfiguration.isFunPanelEnabled)
                    confirmNewLimitXmppLimitTypeProvider.setLimitTypes(data.commsConfiguration.confirmNewLimitXmppLimitTypeMap)
                }
                is NetworkResult.Failure -> {
                    // If we fail to obtain configuration values at least setup some values that can
                    // be used in the app.
                    constantProvider.setSessionExpiry(30)
                    constantProvider.setLastLoginTime(30)
                    constantProvider.setDeviceId("")
                    // On failure only these values are written, and limit types are cleared with
                    // null. The other preferences set in the success branch are not touched here.
                    confirmNewLimitXmppLimitTypeProvider.setLimitTypes(null)
                }
            }

        }

        val environments = coroutineScope.async {
            // Generic type arguments are erased at runtime, so the class passed is a plain
            // HashMap. Each entry's value is then read as a string-to-string map of URL fields.
            val environments = network.getUrl(
                url = buildConfigUrl(
                    baseUrl = environmentProviderImpl.getDefaultUrl(),
                    endpoint = ENVIRONMENT_URL_PATH_ENDPOINT
                ),
                clazz = HashMap<String, LinkedTreeMap<String, String>>().javaClass
            )

            when (val result = environments.response) {
                is NetworkResult.Success -> {
                    // Each environment name maps to one EnvironmentUrls. A missing key yields an
                    // empty string rather than null. The bingoUrl field is read from the JSON key
                    // "bingoURL".
                    environmentUrlsMap = result.data.mapValues { entry ->
                        with(entry.value) {
                            EnvironmentUrls(
                                domain = entry.value["domain"].orEmpty(),
                                chat = entry.value["chat"].orEmpty(),
                                engageChat = entry.value["engageChat"].orEmpty(),
                                paymentsLobby = entry.value["paymentsLobby"].orEmpty(),
                                bingoUrl = entry.value["bingoURL"].orEmpty(),
                                bingoLoggedIn = entry.value["bingoLoggedIn"].orEmpty(),
                                bingoLoggedOut = entry.value["bingoLoggedOut"].orEmpty(),
                                gxConsoleEnvironment = entry.value["gxConsoleEnvironment"].orEmpty(),
                            )
                        }
                    }
                }
                is NetworkResult.Failure -> {
                    // This exits only the async block. The map assignment is skipped, and
                    // checkFlag returns false before the map is ever read.
                    return@async false
                }
            }
            true
        }
        // Awaiting the site-config job first makes sure its preference writes have finished before
        // this method returns. Both requests were already running in parallel.
        constants.await()
        val fetchedEnvironments = environments.await()
        if (!fetchedEnvironments) {
            return false
        }
        // The third request starts only after both earlier ones have completed, because it needs
        // environmentUrlsMap.
        return isEnvironmentInformationFetched()
    }

    /**
     * Produces one Environment per entry in environmentUrlsMap. The website name, chat port, help
     * URL, locale and venture id come from the single info document and are the same for every
     * environment. For example, entries "prod" and "staging" give two environments that share the
     * same helpUrl.
     */
    private suspend fun isEnvironmentInformationFetched(): Boolean {
        val environmentsInfo = network.getUrl(
            url = buildConfigUrl(
                baseUrl = environmentProviderImpl.getDefaultUrl(),
                endpoint = ENVIRONMENT_INFO_PATH_ENDPOINT
            ),
            clazz = EnvironmentInformation::class.java
        )
        when (val result = environmentsInfo.response) {
            is NetworkResult.Success -> {
                val info = result.data
                environmentProviderImpl.environments = (environmentUrlsMap.map { entry ->
                    Environment(
                        name = entry.key,
                        websiteName = info.websiteName,

                        baseUrl = entry.value.domain,
                        chatUrl = entry.value.chat,
                        cdnUrl = "",
                        chatPort = info.chatPort,
                        paymentsUrl = "https://${entry.value.paymentsLobby}/",
                        helpUrl = info.helpUrl,
                        locale = Locale(info.locale.language, info.locale.country),

                        bingoUrl = entry.value.bingoUrl,
                        bingoLoggedIn = entry.value.bingoLoggedIn,
                        bingoLoggedOut = entry.value.bingoLoggedOut,

                        ventureId = info.ventureId ?: "12",
                        timeZone = info.locale.timeZone,
                        gameLaunchWebViewEnv = entry.value.gxConsoleEnvironment,

                        )
                })
            }
            is NetworkResult.Failure -> {
                // On failure the provider's existing environment list is left unchanged.
                return false
            }
        }
        return true
    }

    private fun buildConfigUrl(baseUrl: String, endpoint: String): String =
        baseUrl.appendPath(endpoint)

    companion object {
        // All three paths are relative and are joined onto whatever getDefaultUrl returns at the
        // time of each call.
        private const val PATH_ENDPOINT = "configs/site-config.json"
        private const val ENVIRONMENT_URL_PATH_ENDPOINT = "configs/environment-urls.json"
        private const val ENVIRONMENT_INFO_PATH_ENDPOINT = "configs/android/environments.json"
    }
}
