package com.velnedex.ballybet.core.managers.configuration

import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.config2.GalroZaConfiguration
import app.config2.LinksConfiguration
import app.config2.StateConfirmingConfiguration
import app.config2.StateInfo
import app.config2.StateList
import app.config2.StaticAssets
import app.core.offline.coreOfflineFeatures
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import app.config.StateConsumer
import app.config2.FeatureConfigurationResponse
import app.config2.LobbyCacheConfig
import app.config4.ConfigurationItem
import app.date.DateUtils
import app.environment.EnvironmentProvider
import app.features.FeatureSet
import app.footer.FooterConfig
import app.footer.FooterContentConfiguration
import app.query.NetworkClient
import app.storage.MemoryStorage
import app.update.AppUpdateDependencies
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.features.configuration.remote.StateAgnosticRemoteAppConfiguration
import com.velnedex.ballybet.features.configuration.remote.StateSpecificRemoteAppConfiguration
import com.velnedex.ballybet.features.network.retrofit.interceptor.CachingInterceptor
import configkeys.ConfigurationKey
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.DefaultOsVersionProvider
import remoteconfigprovider.RemoteConfigurationProvider
import sdk.Sdk
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AppConfigurationManagerTest {

    /** Answers each URL from a map; a URL with no answer fails. */
    private class ConfigFiles(val answers: MutableMap<String, Any>) : NetworkClient {
        val requested = mutableListOf<String>()

        @Suppress("UNCHECKED_CAST")
        private fun <T> answer(url: String): HttpResponse<T> {
            requested += url
            val data = answers[url] ?: return HttpResponse(NetworkResult.Failure(IllegalStateException("no $url")))
            return HttpResponse(NetworkResult.Success(data as T), emptyMap(), 200)
        }

        override suspend fun <T> create(
            endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = answer(endpoint)

        override suspend fun <T> createWithOverride(
            endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = answer(endpoint)

        override suspend fun <T> createWithAgnosticUrl(
            url: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = answer(url)
    }

    private val sdk = Sdk(
        listOf(
            FeatureSet("core", mapOf(CoreFeatures.OTP to false), strictMode = false),
            FeatureSet("network", emptyMap(), strictMode = false),
            FeatureSet("core_offline", coreOfflineFeatures, strictMode = true)
        )
    )
    /** The environment's base URL is https://cdn.example/ (with a trailing slash). */
    private val environment = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EnvironmentProvider::class.java)) { _, method, _ ->
        if (method.name == "getDefaultUrl") "https://cdn.example/" else throw UnsupportedOperationException(method.name)
    } as EnvironmentProvider

    /** The app is version 2.1.0. */
    private val appVersion = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
        if (method.name == "getAppVersion") NameCode("2.1.0", 21) else throw UnsupportedOperationException(method.name)
    } as AppConfigurationProvider
    private val cachingInterceptor = CachingInterceptor(DateUtils(), MemoryStorage())
    private var consumed: FeatureConfigurationResponse? = null

    private fun item(key: ConfigurationKey) = ConfigurationItem(key, "https://cdn.example/${key}.json")

    private fun manager(files: ConfigFiles, agnostic: List<ConfigurationKey> = emptyList(), specific: List<ConfigurationKey> = emptyList()) =
        AppConfigurationManager(
            sdk,
            files,
            object : RemoteConfigurationProvider {
                override fun getAgnosticConfigurations() = agnostic.map(::item)
                override fun getSpecificConfigurations() = specific.map(::item)
            },
            StateConsumer { consumed = it },
            environment,
            AppUpdateDependencies(appVersion, DefaultOsVersionProvider(), sdk),
            cachingInterceptor
        )

    @Test
    fun aSyncBuildsTheFooterOnlyWhenEveryFetchedFileLoads() = runBlocking {
        val footer = FooterConfig(sections = emptyList())
        val lobbyCache = LobbyCacheConfig(cacheUrlsPattern = listOf("api/gm/.*"), timeToLive = 60)
        val files = ConfigFiles(
            mutableMapOf(
                "https://cdn.example/FOOTER_CONFIG.json" to footer,
                "https://cdn.example/LINKS_CONFIG.json" to mapOf("help" to "https://help.example"),
                "https://cdn.example/LOCALISABLE_CONFIG.json" to mapOf("title" to "Footer"),
                "https://cdn.example/LOBBY_CACHE.json" to lobbyCache
            )
        )
        val specific = listOf(
            StateSpecificRemoteAppConfiguration.FOOTER_CONFIG,
            StateSpecificRemoteAppConfiguration.LINKS_CONFIG,
            StateSpecificRemoteAppConfiguration.LOCALISABLE_CONFIG,
            // The OTP feature is off, so its file is not fetched and cannot fail the sync.
            StateSpecificRemoteAppConfiguration.OTP_CONFIG,
            StateSpecificRemoteAppConfiguration.LOBBY_CACHE
        )
        val manager = manager(files, specific = specific)

        assertTrue(manager.syncRemoteData(this))
        assertFalse(files.requested.any { it.contains("OTP_CONFIG") })
        val built = manager.configuration
        assertEquals(
            FooterContentConfiguration(footer, mapOf("help" to "https://help.example"), mapOf("title" to "Footer")),
            built
        )
        assertSame(lobbyCache, cachingInterceptor.cacheControl)

        // One file failing fails the sync and keeps the footer built before.
        files.answers.remove("https://cdn.example/LINKS_CONFIG.json")
        assertFalse(manager.syncRemoteData(this))
        assertSame(built, manager.configuration)
        // The links map is also the links configuration.
        assertEquals(LinksConfiguration(mapOf("help" to "https://help.example")), manager.getWallet())
    }

    @Test
    fun imageDirectoriesArePrefixedWithTheBaseUrl() = runBlocking {
        val files = ConfigFiles(
            mutableMapOf(
                "https://cdn.example/VERTICAL_SELECTION_CONFIG.json" to GalroZaConfiguration("Sports", "/img/states/", "bg.png", "Pick", "Casino"),
                "https://cdn.example/STATE_CONFIRMING_CONFIG.json" to StateConfirmingConfiguration("Yes", "img/confirm/", "Here?", "No")
            )
        )
        val manager = manager(
            files,
            agnostic = listOf(StateAgnosticRemoteAppConfiguration.VERTICAL_SELECTION_CONFIG, StateAgnosticRemoteAppConfiguration.STATE_CONFIRMING_CONFIG)
        )

        assertTrue(manager.fetchRemoteData(this))
        assertEquals("https://cdn.example/img/states/", manager.getSessionData().imageDirectory)
        // The background file is joined as it is.
        assertEquals("https://cdn.example/bg.png", manager.getSessionData().imageBgDirectory)
        assertEquals("https://cdn.example/img/confirm/", manager.getPreferences().imageDirectory)
    }

    @Test
    fun theStateListKeepsOnlyStatesThisAppVersionSupports() = runBlocking {
        val assets = StaticAssets("", "", "", "", "", "", "", "", "")
        fun state(key: String, minVersion: String?) = StateInfo(key, key, minVersion, assets, null)
        val files = ConfigFiles(
            mutableMapOf(
                "https://cdn.example/STATE_LIST.json" to StateList(
                    listOf(state("nj", "2.1"), state("pa", "2.10.0"), state("mi", null)), null
                )
            )
        )
        val manager = manager(files, agnostic = listOf(StateAgnosticRemoteAppConfiguration.STATE_LIST))

        assertTrue(manager.fetchRemoteData(this))
        assertEquals(listOf("nj", "mi"), manager.getUserProfile().states.map { it.key })
        assertFalse(sdk["core_offline"].features[CoreOfflineFeatures.SINGLE_STATE]!!)

        files.answers["https://cdn.example/STATE_LIST.json"] = StateList(listOf(state("pa", "3.0")), null)
        assertTrue(manager.fetchRemoteData(this))
        assertTrue(manager.getUserProfile().states.isEmpty())
        // One state left sets the single-state offline flag.
        files.answers["https://cdn.example/STATE_LIST.json"] = StateList(listOf(state("nj", "2.0.9")), null)
        assertTrue(manager.fetchRemoteData(this))
        assertTrue(sdk["core_offline"].features[CoreOfflineFeatures.SINGLE_STATE]!!)
    }

    @Test
    fun aFetchFailsWhenOneStateAgnosticFileFails() = runBlocking {
        val features = FeatureConfigurationResponse(arrayListOf())
        val files = ConfigFiles(mutableMapOf("https://cdn.example/FEATURE_CONFIG.json" to features))
        val manager = manager(
            files,
            agnostic = listOf(StateAgnosticRemoteAppConfiguration.FEATURE_CONFIG, StateAgnosticRemoteAppConfiguration.VENTURE_FONT)
        )

        assertFalse(manager.fetchRemoteData(this))
        // The feature configuration still reaches the state consumer.
        assertSame(features, consumed)
        assertTrue(manager(files, agnostic = listOf(StateAgnosticRemoteAppConfiguration.FEATURE_CONFIG)).fetchRemoteData(this))
    }
}
