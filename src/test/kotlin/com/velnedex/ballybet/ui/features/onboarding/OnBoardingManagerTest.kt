package com.velnedex.ballybet.ui.features.onboarding

import app.environment.EnvironmentProvider
import app.features.FeatureSet
import app.features2.FeatureFlags
import app.query.NetworkClient
import app.storage.KeyValueStorage
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieConsentPosition
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import consent.CookieConsentProvider
import kotlinx.coroutines.runBlocking
import logo.LogoProvider
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import onboarding.InductionItem
import onboarding.OnBoardingRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk
import urlutils.UrlUtils
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class OnBoardingManagerTest {

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private val stored = mutableMapOf<String, Any?>()
    private val storage = object : KeyValueStorage {
        override fun put(value: Any?, key: String): Boolean { stored[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = stored[key] as T?
        override fun remove(key: String) = stored.remove(key) != null
        override fun clear() = stored.clear()
        override fun contains(key: String) = key in stored
    }

    private var remote: OnBoardingRemoteConfig? = null
    private val requested = mutableListOf<String>()
    private val network = object : NetworkClient {
        @Suppress("UNCHECKED_CAST")
        private fun <T> answer(url: String): HttpResponse<T> {
            requested += url
            val config = remote
            return HttpResponse((if (config != null) NetworkResult.Success(config as T) else NetworkResult.Failure(IllegalStateException("404"))), emptyMap(), 200)
        }
        override suspend fun <T> create(endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?) = answer<T>(endpoint)
        override suspend fun <T> createWithOverride(endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?) = answer<T>(endpoint)
        override suspend fun <T> createWithAgnosticUrl(url: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?) = answer<T>(url)
    }

    private fun manager(onBoardingEnabled: Boolean): OnBoardingManager {
        val appSdk = Sdk(listOf(FeatureSet("app", FeatureFlags.DEFAULT_FEATURES + (AppFeatures.ON_BOARDING to onBoardingEnabled), false)))
        return OnBoardingManager(
            storage,
            proxy<UrlUtils> { name, args ->
                when (name) {
                    "toAbsoluteUrl" -> java.net.URL(java.net.URL(args!![1] as String), args[0] as String)
                    "resolveDensityUrl" -> (args!![1] as String) + args[0]
                    else -> throw UnsupportedOperationException(name)
                }
            },
            network,
            proxy<EnvironmentProvider> { name, _ ->
                when (name) {
                    "stateSpecificConfigUrl" -> "https://cdn.example/nj/"
                    "getDefaultUrl" -> "https://site.example/"
                    else -> throw UnsupportedOperationException(name)
                }
            },
            object : LogoProvider {
                override fun buildLogoUrl(color: ProductLogoColor) = "logo-$color"
                override fun buildDefaultLogoUrl() = "logo"
                override fun getBusinessName(): String? = null
            },
            object : CookieConsentProvider {
                override val sdk = appSdk
                override fun getBannerText() = ""
                override fun getCookieConsentPosition() = CookieConsentPosition.ON_BOARDING
            },
            appSdk
        )
    }

    private fun remoteConfig(footer: String? = "Terms apply", topTitle: String? = "Join", secondary: String? = "TRUE", logo: String? = null) =
        OnBoardingRemoteConfig(
            footer, listOf(InductionItem("img/1.png")), "register", "login", "Log in", topTitle,
            null, false, "bg.png", logo, "icon.png", secondary
        )

    @Test
    fun theConfigurationNeedsAFooterAndBothButtonsAndFillsItsDefaults() {
        val manager = manager(onBoardingEnabled = true)

        remote = remoteConfig(logo = "venture.png")
        val config = runBlocking { manager.getOnBoardingConfiguration() }!!
        assertEquals("https://cdn.example/nj/on-boarding/InductionConfiguration.json", requested.single())
        assertEquals("Join", config.firstButton.title)
        assertEquals("https://cdn.example/nj/img/1.png", config.screens.single().imageUrl)
        assertEquals("https://site.example/venture.png", config.logoUrl)
        assertEquals("https://site.example/icon.png", config.additionalIconUrl)
        assertTrue(config.showImagePaddings)
        assertFalse(config.showBackgroundImage)
        assertFalse(config.onboardingLoginButtonIsSecondary)

        remote = remoteConfig(secondary = "true")
        assertEquals("logo-WHITE", runBlocking { manager.getOnBoardingConfiguration() }!!.logoUrl)
        assertTrue(runBlocking { manager.getOnBoardingConfiguration() }!!.onboardingLoginButtonIsSecondary)

        remote = remoteConfig(topTitle = null)
        assertNull(runBlocking { manager.getOnBoardingConfiguration() })
        remote = null
        assertNull(runBlocking { manager.getOnBoardingConfiguration() })
    }

    @Test
    fun completionIsStoredOnlyWhileOnBoardingIsOn() {
        val off = manager(onBoardingEnabled = false)
        off.markOnBoardingComplete()
        assertFalse(off.isOnBoardingComplete())

        val on = manager(onBoardingEnabled = true)
        on.markOnBoardingComplete()
        assertTrue(on.isOnBoardingComplete())
        on.reset()
        assertFalse(on.isOnBoardingComplete())
    }
}
