package com.velnedex.ballybet.sports.presentation.mfe

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.bridge.BridgeAction
import app.bridge.NavigationPayload
import app.bridge.OpenLinkPayload
import app.whitelist.WhitelistDomain
import com.velnedex.ballybet.libraries.mfe_kit.model.NavigationTarget
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import messaging.MessageBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import urlutils.UrlUtils
import utils.FileUtils
import utils.IntentUtils
import java.lang.reflect.Proxy
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SportsUrlHandlerTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.apply { registry.currentState = Lifecycle.State.CREATED }

    private val whitelist = arrayListOf(WhitelistDomain("partner", "partner.example"))
    private val bus = MessageBus()
    private val published = mutableListOf<BridgeAction>()
    private val browser = mutableListOf<String>()

    private val urlUtils = Proxy.newProxyInstance(UrlUtils::class.java.classLoader, arrayOf(UrlUtils::class.java)) { _, m, args ->
        if (m.name != "isUrlInValidDomains") throw UnsupportedOperationException(m.name)
        @Suppress("UNCHECKED_CAST")
        val domains = args[2] as List<WhitelistDomain>
        val url = args[0] as URL
        url.host == (args[1] as URL).host || domains.any { it.url == url.host }
    } as UrlUtils

    private val handler = SportsUrlHandler(
        bus,
        owner,
        object : FileUtils {
            override fun loadStringPairs() = whitelist
            override fun loadRawBytes(): ByteArray? = null
            override fun openFileWithViewer(context: android.content.Context, fileLocationUri: android.net.Uri, mimeType: String) {}
        },
        urlUtils,
        object : IntentUtils {
            override fun openUrl(url: String) { browser += url }
            override fun dialNumber(number: String) = Unit
            override fun composeEmail(url: String) = Unit
            override fun restartApp(isOnboarding: Boolean) = Unit
            override fun openAppSettings() = Unit
        }
    )

    init {
        owner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { bus.actions.collect { published += it } }
    }

    private fun handle(url: String) {
        handler.handleUrl(url, "https://sports.example/home")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun policyPagesOpenTheirNativeScreens() {
        handle("https://sports.example/responsible-gaming")
        handle("https://other.example/garririo/help")
        handle("https://other.example/modern-slavery-policy")

        assertEquals(
            listOf(
                NavigationTarget.RESPONSIBLE_GAMING,
                NavigationTarget.RESPONSIBLE_GAMING,
                NavigationTarget.MODERN_SLAVERY
            ),
            published.map { (it as BridgeAction.Navigate).payload?.navigationTarget }
        )
        assertEquals(emptyList<String>(), browser)
    }

    @Test
    fun onlyLinksOfTheSportsSiteOrWhitelistedDomainsStayInTheApp() {
        handle("https://sports.example/event/1")
        handle("https://partner.example/offer")
        handle("https://elsewhere.example/page")
        handle("tel:18005550100")

        assertEquals(
            listOf<BridgeAction>(
                BridgeAction.OpenLink(OpenLinkPayload("https://sports.example/event/1")),
                BridgeAction.OpenLink(OpenLinkPayload("https://partner.example/offer"))
            ),
            published
        )
        assertEquals(listOf("https://elsewhere.example/page", "tel:18005550100"), browser)
    }
}
