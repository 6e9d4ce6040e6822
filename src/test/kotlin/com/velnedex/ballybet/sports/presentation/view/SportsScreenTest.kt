package com.velnedex.ballybet.sports.presentation.view

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.bridge.LocalMfeConfig
import app.common.model.RemoteFeatureConfigurationProvider
import app.sports.SportsTab
import app.sports.WebViewState
import app.sports.mfe.SportsConfigurationProvider
import app.sports.mfe.SportsMfeConfigProvider
import app.sports.mfe.SportsMfeEnvironment
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.velnedex.ballybet.sports.presentation.mfe.SportsWebViewClient
import com.velnedex.ballybet.sports.presentation.mfe.events.SportsEventHandler
import cookies.CookieManager2
import messaging.MessageBus
import mfe.LocalMfeConfigProvider
import mfe.RemoteMfeConfigSource
import mfe.UrlHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import webclient.WebViewClientBus
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The sports screen's web view beyond the page it opens (SportsVerticalScreenTest): the stored cookies, the "Android"
 * bridge and the headers as user agent, the tab handed to the page, and leaving the screen destroys the web view.
 */
@RunWith(RobolectricTestRunner::class)
class SportsScreenTest {

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun idle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun opensTheWrapperPageAndHandsItTheTab() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }.apply { registry.currentState = Lifecycle.State.RESUMED }
        val local = object : LocalMfeConfigProvider {
            override fun create() = LocalMfeConfig("http://127.0.0.1:8080/", 42, "token", "ballybet", JsonObject(), "{\"x-app\":\"1\"}")
        }
        val configuration = SportsConfigurationProvider(proxy<RemoteMfeConfigSource> { null }, local)
        val loadedCookiesFor = mutableListOf<String>()
        val cookieApi = proxy<CookieManager2> { name -> if (name == "loadCookiesForWebView") Unit else null }
        val recordingCookieApi = object : CookieManager2 by cookieApi {
            override fun loadCookiesForWebView(url: String) { loadedCookiesFor += url }
        }
        val client = SportsWebViewClient(
            recordingCookieApi, CookieManager.getInstance(), proxy<UrlHandler> { null }, configuration, local,
            WebViewClientBus(), owner
        )
        val eventHandler = SportsEventHandler(owner, MessageBus(), JsonDeserializer { _, _, _ -> null })
        val environment = SportsMfeEnvironment(
            eventHandler,
            SportsMfeConfigProvider(configuration, proxy<RemoteFeatureConfigurationProvider> { false }),
            proxy<UrlHandler> { null },
            client,
            configuration
        )
        val shown = mutableStateOf(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            if (shown.value) SportsScreenComponent(environment, WebViewState.Main(SportsTab.Live, null, true)) {}
        }
        idle()

        val webView = activity.window.decorView.findWebView()!!
        val wrapper = "http://127.0.0.1:8080/api/native/unifiedMFE_V2.html"
        assertEquals(listOf(wrapper), loadedCookiesFor)
        assertSame(eventHandler, shadowOf(webView).getJavascriptInterface("Android"))
        assertEquals("{\"x-app\":\"1\"}", webView.settings.userAgentString)
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.startsWith("setUrlVars(") && "\"basepath\":\"/#in-play\"" in script &&
            "\"memberID\":42" in script && "\"jurisdiction\":\"UK\"" in script)

        shown.value = false
        idle()
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }
}
