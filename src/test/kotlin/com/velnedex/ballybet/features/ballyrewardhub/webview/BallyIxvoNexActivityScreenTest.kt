package com.velnedex.ballybet.features.ballyrewardhub.webview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.cache2.CacheStore
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.config.GalvoLixProvider
import app.environment.EnvironmentRepository
import app.features.FeatureSet
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.network.HttpService
import app.sdk.fakeApi
import app.storage.MemoryStorage
import casinonavigation.CasinoNavigationApi
import com.google.gson.Gson
import com.velnedex.ballybet.core.managers.configuration.models.BallyGalvoLixConfiguration
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.ballyrewardhub.config.BallyRewardFeatures
import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.network.BallyGalvoLixApi
import com.velnedex.ballybet.features.ballyrewardhub.rewards.data.repository.RewardRepository
import com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase.CheckBallyRewardUseCase
import com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase.CheckOptInUseCase
import com.velnedex.ballybet.features.ballyrewardhub.webview.viewmodel.BallyIxvoNexModel
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import cookies.CookieManager2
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
import galvolix.webview.GalvoLixWebBridge
import headers.HeadersProvider
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.FeatureNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parser.HeaderParser
import reporting.NetworkErrorReporter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import reward.webview.IxvoNexDependencies
import reward.webview.RewardMicroAppConfigProvider
import rewards.RewardWebViewCallbacks
import sdk.Sdk
import standin.BackendStandIn
import state.RewardState
import storage.LoginStorage
import java.time.Duration

/**
 * The rewards hub as the app opens it: BallyIxvoNexActivity injected through Hilt's runtime, its view model on the
 * rewards repository, which reads the member's opt-in and points from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BallyIxvoNexActivityScreenTest.App::class)
class BallyIxvoNexActivityScreenTest {

    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun generatedComponent(): Any = component
    }

    private val backend = BackendStandIn()
    private val storage = MemoryStorage("environment" to backend.environment)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val webLinks = mutableListOf<String>()

    @After
    fun stop() = backend.close()

    /** The rewards repository on the app's network client, on the stand-in. */
    private val rewards by lazy {
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls(live = backend.baseUrl))
        }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), fakeApi<AppConfigurationProvider>("getBuildType" to BuildType.DEBUG, "isRelease" to false))
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val reporter = object : NetworkErrorReporter {
            override fun report(exception: Exception) {}
        }
        val client = NetworkRequestFactoryImpl(http, fakeApi<HeadersProvider>("getHeaders" to emptyMap<String, String>()), Gson(),
            environment, fakeApi<HeaderParser>(), UrlHelper(context), reporter)
        val api = BallyGalvoLixApi(client)
        val sdk = Sdk(listOf(FeatureSet("symezo", mapOf(BallyRewardFeatures.REWARDS_SHOULD_CHECK_OPT_IN to true), false)))
        RewardRepository(CacheStore(MemoryStorage()), CheckOptInUseCase(api), CheckBallyRewardUseCase(api), sdk)
    }

    private val microAppConfig = RewardMicroAppConfigProvider(storage, fakeApi<LoginStorage>("getMemberData" to null))

    private inner class ViewModels : GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            BallyIxvoNexModel::class.java to Provider {
                BallyIxvoNexModel(fakeApi<app.sdk3.HeadersProvider>("invoke" to "BallyBet Android"), microAppConfig, UrlHelper(context),
                    fakeApi<CasinoNavigationApi>("canNavigateTo" to false), rewards)
            },
        )
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    private inner class Activities : GeneratedComponent, ActivityComponentBuilder, ActivityComponent, RewardWebViewCallbacks,
        DefaultViewModelFactories.ActivityEntryPoint {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = this
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(BallyIxvoNexModel::class.java to true), ViewModels())

        /** The web pages the hub opens are recorded; the hub's page comes from the stand-in's environment. */
        override fun injectBallyIxvoNexActivity(activity: BallyIxvoNexActivity) {
            val navigator = object : FeatureNavigator {
                override fun handleSoldaVanMenuRouteNavigation(route: String) = Unit
                override fun navigateToFeature(context: Context, type: NavigationRoute) = Unit
                override fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean) { webLinks += link }
            }
            activity.rewardNavigator = navigator
            activity.featureNavigator = navigator
            activity.webViewClientProvider = IxvoNexDependencies(CookieManager.getInstance(), fakeApi<CookieManager2>(
                "storeCookieString" to Unit, "loadCookiesForWebView" to Unit),
                object : GalvoLixProvider {
                    override fun getGalvoLixConfig() = BallyGalvoLixConfiguration("rewards/manifest.json", "ballybucks")
                })
            activity.microAppConfigProvider = microAppConfig
        }
    }

    private inner class Singleton : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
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

    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
    }

    @Test
    fun theHubOpensBallyBucksAndHandlesThePagesMessages() {
        (context as App).component = Singleton()
        val hub = Robolectric.buildActivity(BallyIxvoNexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Opened without a page, the hub shows the BallyBucks page on the environment's site.
        val webView = hub.window.decorView.webView()!!
        assertEquals(backend.environment.baseUrl + "/ballybucks", shadowOf(webView).lastLoadedUrl)

        // The page asks for the payments lobby by its route's name: the app opens that web page.
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as GalvoLixWebBridge
        bridge.postMessage("""{"event":"NAVIGATE","payload":{"to":"PAYMENT_LOBBY"}}""")
        waitFor { webLinks.isNotEmpty() }
        assertEquals(listOf("paymentsLobby"), webLinks)

        // Closing refreshes the member's rewards from the backend, then the hub closes: with no consent given (no
        // session here), no points are fetched.
        bridge.postMessage("""{"event":"CLOSE"}""")
        waitFor { hub.isFinishing }
        assertEquals(RewardState(0, false), rewards.rewardState.value)
        assertTrue(hub.isFinishing)
    }
}
