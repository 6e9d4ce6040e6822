package com.velnedex.ballybet.features.configuration.remote

import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.environment.EnvironmentRepository
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.storage.MemoryStorage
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
class RemoteAppConfigurationSourceTest {

    private val local = Environment(
        name = "local", websiteName = "rainbowrichescasino", baseUrl = "http://127.0.0.1:8080",
        chatUrl = "127.0.0.1", cdnUrl = "http://127.0.0.1:8080", chatPort = 8443,
        paymentsUrl = "http://127.0.0.1:8080/payments/", helpUrl = "", locale = Locale.UK
    )

    private val appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
        when (method.name) {
            "isRelease" -> false
            "getBuildType" -> BuildType.DEBUG
            "getAppVersion" -> NameCode("1.2", 12)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AppConfigurationProvider

    private val environment = EnvironmentRepository(
        MemoryStorage("environment" to local),
        CdnEnvironment(object : FirebaseCdnUrlProvider {
            override fun getCdnUrls(): StateFlow<FirebaseCdnUrls> =
                MutableStateFlow(FirebaseCdnUrls(qa = "q/", staging = "s/", live = "l/", prelive = "p/"))
        }),
        appConfig
    )

    @Test
    fun agnosticFilesComeFromTheEnvironmentsVersionFolderAndStateFilesFromTheSelectedStatesAssets() {
        val source = RemoteAppConfigurationSource(environment)

        val agnostic = source.getAgnosticConfigurations().associate { it.configurationKey to it.url }
        assertEquals(StateAgnosticRemoteAppConfiguration.entries.size, agnostic.size)
        assertEquals(
            "http://127.0.0.1:8080/1.2gb/configs/state-list.json",
            agnostic[StateAgnosticRemoteAppConfiguration.STATE_LIST]
        )

        environment.updateBaseUrl("https://nj.assets/")
        val specific = source.getSpecificConfigurations().associate { it.configurationKey to it.url }
        assertEquals(StateSpecificRemoteAppConfiguration.entries.size, specific.size)
        assertEquals(
            "https://nj.assets/configs/sports-vertical-badge-and-growl.json",
            specific[StateSpecificRemoteAppConfiguration.SPORTS_VERTICAL_BADGE_AND_GROWL]
        )
    }
}
