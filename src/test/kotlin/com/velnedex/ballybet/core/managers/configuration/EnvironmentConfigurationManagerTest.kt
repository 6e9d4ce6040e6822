package com.velnedex.ballybet.core.managers.configuration

import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.config2.CommsConfiguration
import app.config2.EnvironmentInformation
import app.config2.GameLauncherConfiguration
import app.config2.GeoLocationSiteConfiguration
import app.config2.GeoRefetchConfig
import app.config2.KeepAliveConfig
import app.config2.LoginConfiguration
import app.config2.RegulationConfiguration
import app.config2.Reminder
import app.config2.SiteConfiguration
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.query.NetworkClient
import app.settings.UserPreferences
import app.storage.KeyValueStorage
import com.google.gson.internal.LinkedTreeMap
import com.velnedex.ballybet.core.managers.configuration.models.RegionInfo
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.configuration.model.Environment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import limits.LimitTypeProvider
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EnvironmentConfigurationManagerTest {

    private class MapStorage : KeyValueStorage {
        val values = mutableMapOf<String, Any?>()
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = values.containsKey(key)
    }

    /** Answers each config file by the end of its URL; a file with no answer fails. */
    private class ConfigFiles(private val answers: Map<String, Any>) : NetworkClient {
        val requested = mutableListOf<String>()

        @Suppress("UNCHECKED_CAST")
        private fun <T> answer(url: String): HttpResponse<T> {
            requested += url
            val data = answers.entries.firstOrNull { url.endsWith(it.key) }?.value
                ?: return HttpResponse(NetworkResult.Failure(IllegalStateException("no $url")))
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

    /** Records every setter call as "name=value". */
    private class Recorder {
        val calls = mutableMapOf<String, Any?>()
        inline fun <reified T> proxy(): T =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
                calls[method.name] = args?.firstOrNull()
                null
            } as T
    }

    private val local = Environment(
        name = "local", websiteName = "rainbowrichescasino", baseUrl = "http://127.0.0.1:8080",
        chatUrl = "127.0.0.1", cdnUrl = "", chatPort = 8443,
        paymentsUrl = "http://127.0.0.1:8080/payments/", helpUrl = "", locale = Locale.UK
    )

    private val appConfig: AppConfigurationProvider =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
            when (method.name) {
                "isRelease" -> false
                "getBuildType" -> BuildType.DEBUG
                "getAppVersion" -> NameCode("1.2", 12)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AppConfigurationProvider

    private val environments = EnvironmentRepository(
        MapStorage().apply { put(local, "environment") },
        CdnEnvironment(object : FirebaseCdnUrlProvider {
            override fun getCdnUrls(): StateFlow<FirebaseCdnUrls> =
                MutableStateFlow(FirebaseCdnUrls(qa = "https://qa.cdn/", staging = "https://staging.cdn/", live = "https://live.cdn/", prelive = "https://prelive.cdn/"))
        }),
        appConfig
    ).apply { environments = listOf(local) }

    private val recorder = Recorder()

    private fun manager(files: ConfigFiles) = EnvironmentConfigurationManager(
        files, environments, recorder.proxy<UserPreferences>(), recorder.proxy<LimitTypeProvider>()
    )

    private fun siteConfiguration() = SiteConfiguration(
        loginConfiguration = LoginConfiguration(KeepAliveConfig(timeOut = 1799), autoLogoutTimeout = 59),
        geoLocationConfiguration = GeoLocationSiteConfiguration(GeoRefetchConfig(refreshInterval = 60, checkInterval = 30)),
        regulationConfiguration = RegulationConfiguration(Reminder("servertime")),
        commsConfiguration = CommsConfiguration(mapOf("DEPOSIT" to "deposit-limits")),
        gameLauncherConfiguration = GameLauncherConfiguration(
            "chat.example", "gb", "GBP", "operator", "games/master.json", "gx.example", "gx-remote.example",
            "uk", "en", 42L, true, false, null, true
        )
    )

    private val environmentUrls = hashMapOf(
        "qa1" to LinkedTreeMap<String, String>().apply {
            put("domain", "https://www.qa1.example")
            put("chat", "chat.qa1.example")
            put("paymentsLobby", "payments.qa1.example")
        }
    )

    private val information = EnvironmentInformation(
        websiteName = "rainbowrichescasino", chatPort = 5222, helpUrl = "https://help.example",
        locale = RegionInfo("en", "us", "America/New_York"), ventureId = null
    )

    @Test
    fun theFetchedFilesBecomeTheEnvironmentsAndStoredSettings() = runBlocking {
        val files = ConfigFiles(
            mapOf(
                "configs/site-config.json" to siteConfiguration(),
                "configs/environment-urls.json" to environmentUrls,
                "configs/android/environments.json" to information
            )
        )

        assertTrue(manager(files).checkFlag(this))

        // The config files are read from the stored environment's base URL.
        assertTrue(files.requested.all { it.startsWith("http://127.0.0.1:8080/configs/") })
        val qa1 = environments.environments.single()
        assertEquals("qa1", qa1.name)
        assertEquals("https://www.qa1.example", qa1.baseUrl)
        assertEquals("chat.qa1.example", qa1.chatUrl)
        assertEquals("https://payments.qa1.example/", qa1.paymentsUrl)
        assertEquals("", qa1.bingoUrl)
        assertEquals(Locale("en", "us"), qa1.locale)
        assertEquals("America/New_York", qa1.timeZone)
        assertEquals("12", qa1.ventureId)
        // Seconds become whole minutes, cut down.
        assertEquals(29L, recorder.calls["setSessionExpiry"])
        assertEquals(0L, recorder.calls["setLastLoginTime"])
        assertEquals(mapOf("DEPOSIT" to "deposit-limits"), recorder.calls["setLimitTypes"])
    }

    @Test
    fun failedFilesGiveFallbackSettingsAndKeepTheEnvironments() = runBlocking {
        val files = ConfigFiles(mapOf("configs/android/environments.json" to information))

        assertFalse(manager(files).checkFlag(this))

        assertEquals(listOf(local), environments.environments)
        assertFalse(files.requested.any { it.endsWith("environments.json") })
        assertEquals(30L, recorder.calls["setSessionExpiry"])
        assertEquals("", recorder.calls["setDeviceId"])
        assertTrue(recorder.calls.containsKey("setLimitTypes"))
        assertNull(recorder.calls["setLimitTypes"])
    }
}
