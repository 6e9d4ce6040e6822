package com.velnedex.ballybet.core.ui.webview

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.storage.KeyValueStorage
import app.webbridge.TrackingBridge
import app.webbridge.WebBridgeDependencies
import app.webview.url.DefaultUrlHandlerImpl
import app.webview.url.MicroAppUrlHandlerImpl
import app.webview.url.UrlHandlers
import com.google.gson.Gson
import com.velnedex.ballybet.core.ui.viewmodel.BaseViewModel
import com.velnedex.ballybet.core.ui.webview.viewmodel.WebViewViewModel
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.webview.BaseWebViewClient
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import events.EventBusImpl
import flags.FlagStateSource
import headers.HeadersProvider
import help.HelpUrlProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logout.LogoutUseCase
import microapp.MfeConfigRepository
import microapp.MicroAppJsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.Sdk
import standin.BackendStandIn
import webview2.MicroAppMapper
import webview2.WebViewClientProvider
import webviewbase.WebViewActivityInjector
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The web view screen, started as Android starts it and injected through Hilt's runtime: it opens
 * the asked page on the stored environment (the backend stand-in) with the app's headers, its
 * client and bridge, and a back press with nothing to go back to closes it with the closed event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WebViewActivityScreenTest.App::class)
class WebViewActivityScreenTest {

    /** The application Hilt's activity runtime asks for its singleton component. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun generatedComponent(): Any = component
    }

    private val backend = BackendStandIn()
    private val eventBus = EventBusImpl()
    private val sdk = Sdk(listOf(app.features.FeatureSet("core", emptyMap<com.velnedex.ballybet.corecontract.configuration.CoreFeatures, Boolean>(), false)))
    private val headers = mapOf("x-app-version" to "1.0.0")

    @After
    fun stop() = backend.close()

    /** An interface whose calls answer the empty value of their return type. */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.util.Map::class.java -> hashMapOf<Any, Any>()
                else -> null
            }
        } as T

    private val storage = object : KeyValueStorage {
        val values = mutableMapOf<String, Any?>("environment" to backend.environment)
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = values.containsKey(key)
    }
    private val urls by lazy { UrlHelper(RuntimeEnvironment.getApplication()) }
    private val help = object : HelpUrlProvider { override fun helpUrl() = backend.baseUrl + "help/" }

    private fun webViewViewModel() = WebViewViewModel(
        MicroAppMapper(urls),
        WebBridgeDependencies(Gson(), help, stub(), stub(), stub(), stub(), stub()),
        LogoutUseCase(stub()), urls, stub(), stub(), CookieManager.getInstance(), stub(), sdk, stub(), stub(), stub(),
        eventBus, stub(), stub(), stub(),
    )

    private inner class ViewModels : GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            WebViewViewModel::class.java to Provider { webViewViewModel() },
            BaseViewModel::class.java to Provider { BaseViewModel(stub(), stub(), stub(), LogoutUseCase(stub()), stub(), stub(), Gson()) },
        )
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    private inner class Activities : GeneratedComponent, ActivityComponentBuilder, ActivityComponent, WebViewActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = this
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                mapOf(WebViewViewModel::class.java to true, BaseViewModel::class.java to true), ViewModels()
            )

        override fun injectWebViewActivity(activity: WebViewActivity) {
            activity.featureNavigator = stub()
            activity.eventHandler = eventBus
            activity.onTimeOutProvider = stub<FlagStateSource>().let { flags ->
                object : FlagStateSource by flags {
                    override val events = kotlinx.coroutines.flow.MutableSharedFlow<Unit>()
                }
            }
            activity.observeLoggedInStatusUserCase = object : login.ObserveLoggedInStatusUseCase {
                override val value = MutableStateFlow(true)
            }
            activity.sdk = sdk
            val handlers = UrlHandlers(
                DefaultUrlHandlerImpl(stub(), stub(), urls, stub(), MicroAppMapper(urls)),
                MicroAppUrlHandlerImpl(stub(), stub()),
            )
            activity.webViewClientProvider = WebViewClientProvider(
                MicroAppJsFactory(stub(), MfeConfigRepository(stub()), MfeConfigRepository(stub()), urls, stub()),
                handlers, stub(), CookieManager.getInstance(), help,
            )
            activity.headersProvider = object : HeadersProvider by stub<HeadersProvider>() {
                override fun getHeaders() = headers
            }
            activity.cookieManager = CookieManager.getInstance()
            activity.webViewDataMapper = WebViewDataMapperImpl(storage, stub())
            activity.fileDownloadManagerImpl = stub()
            activity.iurlUtils = urls
            activity.googlePayHandler = stub()
        }
    }

    private inner class Singleton : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = Retained()
        }
    }

    private inner class Retained : GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        private val lifecycle = RetainedLifecycleImpl()
        override fun activityComponentBuilder(): ActivityComponentBuilder = Activities()
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun opensThePageOnTheEnvironmentAndClosesOnBack() {
        (RuntimeEnvironment.getApplication() as App).component = Singleton()
        val closed = mutableListOf<LoginFlowEvent>()
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch {
            eventBus.flowFor(EventFlowType.WebViewClosedFlow.instance).collect { closed += it }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("WEBVIEW_EVENT", "myaccount/gaminghistory")
            .putExtra("SHOW_CLOSE_BUTTON", true)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        idle()

        val webView = activity.window.decorView.findWebView()!!
        assertEquals(backend.baseUrl + "myaccount/gaminghistory", shadowOf(webView).lastLoadedUrl)
        assertEquals(headers, shadowOf(webView).lastAdditionalHttpHeaders)
        assertTrue(shadowOf(webView).webViewClient is BaseWebViewClient)
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") is TrackingBridge)

        // Nothing to go back to in the page: the screen closes, telling the app which page it left.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        collector.cancel()
        assertTrue(activity.isFinishing)
        assertEquals(
            listOf<LoginFlowEvent>(LoginFlowEvent.WebViewClosedEvent(backend.baseUrl + "myaccount/gaminghistory", "")),
            closed
        )
    }
}
