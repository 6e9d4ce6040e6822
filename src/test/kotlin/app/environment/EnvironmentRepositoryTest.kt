package app.environment

import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.config.environment.EnvironmentRegistry
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.storage.KeyValueStorage
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.configuration.model.Environment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class EnvironmentRepositoryTest {

    private class MapStorage : KeyValueStorage {
        val values = mutableMapOf<String, Any?>()
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = values.containsKey(key)
    }

    private val cdnUrls = FirebaseCdnUrls(qa = "https://qa.cdn/", staging = "https://staging.cdn/", live = "https://live.cdn/", prelive = "https://prelive.cdn/")

    private val local = Environment(
        name = "local", websiteName = "rainbowrichescasino", baseUrl = "http://127.0.0.1:8080",
        chatUrl = "127.0.0.1", cdnUrl = "http://127.0.0.1:8080", chatPort = 8443,
        paymentsUrl = "http://127.0.0.1:8080/payments/", helpUrl = "", locale = Locale.UK
    )

    private fun appConfig(buildType: BuildType): AppConfigurationProvider =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
            when (method.name) {
                "isRelease" -> buildType == BuildType.RELEASE
                "getBuildType" -> buildType
                "getAppVersion" -> NameCode("1.2", 12)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AppConfigurationProvider

    private fun repository(storage: KeyValueStorage, buildType: BuildType) = EnvironmentRepository(
        storage,
        CdnEnvironment(object : FirebaseCdnUrlProvider {
            override fun getCdnUrls(): StateFlow<FirebaseCdnUrls> = MutableStateFlow(cdnUrls)
        }),
        appConfig(buildType)
    ).apply { environments = EnvironmentRegistry().getEnvironments() }

    @Test
    fun storedEnvironmentPointsTheUrlsOutsideReleaseBuildsOnly() {
        val storage = MapStorage().apply { put(local, "environment") }

        val debug = repository(storage, BuildType.DEBUG)
        assertEquals(local, debug.getActiveEnvironment())
        assertEquals("http://127.0.0.1:8080", debug.getDefaultUrl())
        assertEquals("http://127.0.0.1:8080/payments/", debug.getApiUrl())
        assertEquals("1.2gb/", debug.getBaseUrlWithJurisdiction())

        assertEquals("live", repository(storage, BuildType.RELEASE).getActiveEnvironment().name)
    }

    @Test
    fun firstUseStoresLiveAndUnknownSelectionStoresTheDefault() {
        val storage = MapStorage()
        val repository = repository(storage, BuildType.DEBUG)

        assertEquals("live", repository.getActiveEnvironment().name)
        assertEquals("live", storage.get<Environment>("environment")?.name)

        repository.selectEnvironment("nowhere")
        assertEquals("", storage.get<Environment>("environment")?.name)
    }

    @Test
    fun firebaseBaseUrlFollowsTheStoredEnvironmentName() {
        val storage = MapStorage()
        assertEquals("https://staging.cdn/", repository(storage, BuildType.DEBUG).getFirebaseBaseUrl())

        storage.put(EnvironmentRegistry().getEnvironments().first(), "environment")
        assertEquals("https://live.cdn/", repository(storage, BuildType.DEBUG).getFirebaseBaseUrl())
    }
}
