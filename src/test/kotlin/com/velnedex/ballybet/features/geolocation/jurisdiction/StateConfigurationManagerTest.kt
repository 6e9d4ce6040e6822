package com.velnedex.ballybet.features.geolocation.jurisdiction

import app.common.model.AppConfigurationProvider
import app.config.ConfigRepository
import app.config.RemoteFlagChecker
import app.config2.StateInfo
import app.config2.StateList
import app.config2.StaticAssets
import app.environment.EnvironmentProvider
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StateConfigurationManagerTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private val assets = StaticAssets(
        int08 = "int08", int10 = "https://int10", pp21 = "pp21", pp22 = "https://pp22", npe00 = "https://npe00",
        crt00 = "https://crt00", crt01 = "crt01", live = "https://live", liveweb = "https://liveweb"
    )

    private fun environment(name: String) = Environment(
        name = name, websiteName = "site", baseUrl = "https://www.$name", chatUrl = "", cdnUrl = "",
        chatPort = 0, paymentsUrl = "", helpUrl = "", locale = Locale.UK
    )

    private fun manager(stored: Environment?, buildType: BuildType, flag: Boolean) = StateConfigurationManager(
        proxy<RemoteFlagChecker> { _, _ -> flag },
        proxy<EnvironmentProvider> { name, args ->
            when (name) {
                "getStoredEnvironment" -> stored
                "getCurrentCDNUrl" -> "https://current-cdn"
                else -> { calls += "$name(${args.joinToString()})"; Unit }
            }
        },
        proxy<ConfigRepository> { name, _ ->
            when (name) {
                "getUserProfile" -> StateList(listOf(StateInfo("nj", GeoState.NewJersey.key, null, assets, null)), null)
                "syncRemoteData" -> { calls += "sync"; true }
                else -> throw UnsupportedOperationException(name)
            }
        },
        proxy<AppConfigurationProvider> { name, _ ->
            if (name == "getBuildType") buildType else throw UnsupportedOperationException(name)
        }
    )

    private fun select(manager: StateConfigurationManager, isUserAction: Boolean = false, useAsHome: Boolean = false) =
        runBlocking { manager.selectState(this, GeoState.NewJersey, isUserAction, useAsHome) }

    @Test
    fun withTheFlagOffOnlyTheStatesAssetUrlIsSet() {
        assertFalse(select(manager(environment("crt00"), BuildType.DEBUG, flag = false)))
        assertEquals(listOf("updateBaseUrl(https://crt00/)"), calls)
    }

    @Test
    fun aReleaseBuildWithNothingSavedSavesLiveAndReadsTheLiveWebUrl() {
        assertTrue(select(manager(null, BuildType.RELEASE, flag = true)))
        assertEquals(
            listOf(
                "updateBaseUrl(https://live/)",
                "selectEnvironment(live)",
                "updateCdnUrl(https://liveweb)",
                "sync"
            ),
            calls
        )
    }

    @Test
    fun aSavedEnvironmentIsSavedAgainOnlyForAUserChoice() {
        select(manager(environment("npe00"), BuildType.DEBUG, flag = true))
        assertEquals(
            listOf("updateBaseUrl(https://npe00/)", "updateCdnUrl(https://current-cdn)", "sync"),
            calls
        )

        calls.clear()
        select(manager(environment("pp22"), BuildType.DEBUG, flag = true), isUserAction = true)
        assertEquals("selectEnvironment(pp22)", calls[1])
    }
}
