package versioncheck

import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.network.HttpService
import app.storage.KeyValueStorage
import com.google.gson.Gson
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.BackendStandIn
import urlutils.UrlUtils
import java.lang.reflect.Proxy

/** The launcher's version check through its repository and the app's network client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LauncherRepositoryTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun versionFileIsReadFromTheStoredEnvironmentAndAMissingFileFails() = runBlocking {
        val storage = object : KeyValueStorage {
            val values = mutableMapOf<String, Any?>("environment" to backend.environment)
            override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(key: String): T? = values[key] as T?
            override fun remove(key: String): Boolean = values.remove(key) != null
            override fun clear() = values.clear()
            override fun contains(key: String): Boolean = values.containsKey(key)
        }
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls())
        }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), proxy<AppConfigurationProvider> { BuildType.DEBUG })
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val network = NetworkRequestFactoryImpl(
            http, proxy<HeadersProvider> { emptyMap<String, String>() }, Gson(), environment,
            proxy<HeaderParser> { null }, proxy<UrlUtils> { null }, proxy<NetworkErrorReporter> { null },
        )
        val repository = LauncherRepository(network)
        val get = NetworkRequestInfo(RequestType.GET, null, LinkedHashMap(), null)

        // The same request LauncherViewModel.handleVersionCheck sends.
        val version = repository.network.createWithAgnosticUrl(
            "${environment.getDefaultUrl()}/nps-versions.json", get, VersionResponse::class.java,
        ).response
        val appVersion = (version as NetworkResult.Success).data.appVersion
        assertEquals("1.0.0", appVersion.minimumAppVersion)
        assertNull(appVersion.maintenanceMessage)

        val missing = repository.network.createWithAgnosticUrl(
            "${environment.getDefaultUrl()}/configs/none.json", get, VersionResponse::class.java,
        )
        assertTrue(missing.response is NetworkResult.Failure)
        assertEquals(404, missing.code)
    }
}
