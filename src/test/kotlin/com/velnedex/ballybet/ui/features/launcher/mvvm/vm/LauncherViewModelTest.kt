package com.velnedex.ballybet.ui.features.launcher.mvvm.vm

import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.config.ConfigRepository
import app.environment.EnvironmentRepository
import app.features.CORE_CONFIG
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.geolocation.GeoFencingChecker
import app.geolocation.GeoFencingStorage
import app.network.HttpService
import app.network3.RetrofitProvider
import app.storage.KeyValueStorage
import app.update.AppUpdateDependencies
import com.google.gson.Gson
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateConfigurationManager
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.ui.features.launcher.mvvm.model.ConfigType
import config.GeoStateRepositoryImpl
import config.LinkGroupsMapper
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import parser.HeaderParser
import providers.DefaultOsVersionProvider
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import sdk.Sdk
import standin.BackendStandIn
import urlutils.UrlUtils
import versioncheck.LauncherRepository
import versioncheck.VersionCheckState
import java.lang.reflect.Proxy

/** The launcher's version check: the version file from the stand-in, read through LauncherRepository. */
@RunWith(RobolectricTestRunner::class)
class LauncherViewModelTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun viewModel(appVersion: String): LauncherViewModel {
        val storage = object : KeyValueStorage {
            val values = mutableMapOf<String, Any?>("environment" to backend.environment)
            override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(key: String): T? = values[key] as T?
            override fun remove(key: String): Boolean = values.remove(key) != null
            override fun clear() = values.clear()
            override fun contains(key: String): Boolean = values.containsKey(key)
        }
        val appConfig = proxy<AppConfigurationProvider> {
            when (it) {
                "getAppVersion" -> NameCode(appVersion, 1)
                "getBuildType" -> BuildType.DEBUG
                else -> false
            }
        }
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls())
        }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), appConfig)
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val network = NetworkRequestFactoryImpl(
            http, proxy<HeadersProvider> { emptyMap<String, String>() }, Gson(), environment,
            proxy<HeaderParser> { null }, proxy<UrlUtils> { null }, proxy<NetworkErrorReporter> { null },
        )
        // The remote configs load; only the version file decides.
        val configs = proxy<ConfigRepository> { true }
        val geoFencing = GeoFencingStorage(storage)
        return LauncherViewModel(
            LauncherRepository(network), configs,
            AppUpdateDependencies(appConfig, DefaultOsVersionProvider(), Sdk(listOf(CORE_CONFIG))),
            GeoFencingChecker(geoFencing), DeviceGPSCoordinatesProvider(RuntimeEnvironment.getApplication()),
            geoFencing, environment, GeoStateRepositoryImpl(storage),
            StateConfigurationManager(proxy { false }, environment, configs, appConfig),
            LinkGroupsMapper(configs), appConfig, cdn, RetrofitProvider(OkHttpClient(), Gson(), environment),
        )
    }

    @Test
    fun anAppBelowTheMinimumMustUpdateAndAMissingVersionFileAsksForARetry() = runBlocking {
        val old = viewModel("0.9.0")
        old.handleVersionCheck()
        val state = old.versionCheckState.value as VersionCheckState.UpdateRequired
        assertEquals(backend.baseUrl + "download", state.url)
        // GOOGLE_IN_APP_UPDATE is off by default, so the app's own popup runs the update.
        assertFalse(state.inAppUpdate)

        val current = viewModel("1.0.0")
        current.handleVersionCheck()
        assertEquals(VersionCheckState.VersionChecked, current.versionCheckState.value)

        backend.close()
        current.handleVersionCheck()
        val retry = current.versionCheckState.value
        assertTrue(retry is VersionCheckState.ConfigReceived && retry.configType == ConfigType.VERSION_FILE)
    }
}
