package com.velnedex.ballybet.ui.features.launcher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.cdn.CdnEnvironment
import app.common.model.AppConfigurationProvider
import app.common.model.NameCode
import app.config.ConfigRepository
import app.core.offline.coreOfflineConfig
import app.environment.EnvironmentRepository
import app.features.CORE_CONFIG
import app.features2.FeatureFlags
import app.firebase.FirebaseCdnUrlProvider
import app.firebase.FirebaseCdnUrls
import app.geo.GeoVerificationCheck
import app.geolocation.GeoFencingChecker
import app.geolocation.GeoFencingStorage
import app.network.HttpService
import app.network3.RetrofitProvider
import app.storage.KeyValueStorage
import app.storage2.VerticalTypeProvider
import app.update.AppUpdateController
import app.update.AppUpdateDependencies
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.Gson
import com.velnedex.ballybet.core.ui.viewmodel.BaseViewModel
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateConfigurationManager
import com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl
import com.velnedex.ballybet.features.onboarding.managers.GalroZaObservable
import com.velnedex.ballybet.routing.RouteRuleOrchestrator
import com.velnedex.ballybet.routing.Router
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.ui.features.launcher.common.ActivitySelectionHandler
import com.velnedex.ballybet.ui.features.launcher.mvvm.vm.LauncherViewModel
import com.velnedex.ballybet.ui.features.onboarding.OnBoardingGalroZaHandler
import com.velnedex.ballybet.ui.features.statechange.StateChangeHandler
import config.GeoStateRepositoryImpl
import config.LinkGroupsMapper
import configvalues.MaintenanceUpdate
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
import geolocation.geolocationConfig
import headers.HeadersProvider
import install.referrer.TrackingStorage
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import launcher.LauncherActivityInjector
import logo.LogoProvider
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import maintenance.FirebaseUnderMaintenanceConfigProvider
import navigation.FeatureNavigator
import navigation.IntentProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import routing.RouteConfig
import sdk.Sdk
import shortcuts.ShortcutManagerWrapper
import standin.BackendStandIn
import versioncheck.LauncherRepository
import java.lang.reflect.Proxy

/**
 * The app's first screen: LauncherActivity started as Android starts it, injected through Hilt's runtime from the
 * application's component, its version check read from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LauncherActivityTest.App::class)
class LauncherActivityTest {

    /** The application Hilt's activity runtime asks for its singleton component. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun generatedComponent(): Any = component
    }

    private val backend = BackendStandIn()
    private val routes = mutableListOf<NavigationRoute>()

    @After
    fun stop() = backend.close()

    /** An interface whose calls answer the empty value of their return type. */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.util.List::class.java -> arrayListOf<Any>()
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
    private val sdk = Sdk(listOf(CORE_CONFIG, coreOfflineConfig, geolocationConfig, FeatureFlags.APP_CONFIG))
    private val appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
        when (method.name) {
            "getAppVersion" -> NameCode("1.0.0", 1)
            "getBuildType" -> BuildType.DEBUG
            else -> false
        }
    } as AppConfigurationProvider
    private val configs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, _, _ -> true } as ConfigRepository
    private val eventBus = EventBusImpl()
    private val logout = LogoutUseCase(object : LogoutActionsHelper2 { override suspend fun logout() = true })

    private fun launcherViewModel(): LauncherViewModel {
        val cdn = object : FirebaseCdnUrlProvider {
            override fun getCdnUrls() = MutableStateFlow(FirebaseCdnUrls(live = backend.baseUrl))
        }
        val environment = EnvironmentRepository(storage, CdnEnvironment(cdn), appConfig)
        val http = Retrofit.Builder().baseUrl(backend.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(HttpService::class.java)
        val network = NetworkRequestFactoryImpl(http, stub<HeadersProvider>(), Gson(), environment, stub(), stub(), stub())
        val geoFencing = GeoFencingStorage(storage)
        return LauncherViewModel(
            LauncherRepository(network), configs,
            AppUpdateDependencies(appConfig, providers.DefaultOsVersionProvider(), sdk),
            GeoFencingChecker(geoFencing), DeviceGPSCoordinatesProvider(org.robolectric.RuntimeEnvironment.getApplication()),
            geoFencing, environment, GeoStateRepositoryImpl(storage),
            StateConfigurationManager(stub(), environment, configs, appConfig),
            LinkGroupsMapper(configs), appConfig, cdn, RetrofitProvider(OkHttpClient(), Gson(), environment),
        )
    }

    /** The view model component: it makes the launcher's and the base activity's view models. */
    private inner class ViewModels : GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            LauncherViewModel::class.java to Provider { launcherViewModel() },
            BaseViewModel::class.java to Provider {
                BaseViewModel(stub(), stub(), stub(), logout, appConfig, stub(), Gson())
            },
        )
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    /** The activity component: it injects the launcher's fields. */
    private inner class Activities : GeneratedComponent, ActivityComponentBuilder, ActivityComponent, LauncherActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint {
        lateinit var activity: Activity
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = this
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                mapOf(LauncherViewModel::class.java to true, BaseViewModel::class.java to true), ViewModels()
            )

        override fun injectLauncherActivity(activity: LauncherActivity) {
            val context: Context = activity
            val verticals = VerticalTypeProvider(storage, storage, sdk)
            activity.featureNavigator = object : FeatureNavigator {
                override fun handleSoldaVanMenuRouteNavigation(route: String) = Unit
                override fun navigateToFeature(context: Context, type: NavigationRoute) { routes += type }
                override fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean) = Unit
            }
            activity.eventHandler = eventBus
            activity.onTimeOutProvider = stub()
            activity.observeLoggedInStatusUserCase = object : login.ObserveLoggedInStatusUseCase {
                override val value = MutableStateFlow(true)
            }
            activity.sdk = sdk
            activity.router = Router(
                stub(), stub(), stub(), eventBus, RouteRuleOrchestrator(), RouteConfig(stub(), stub()), activity
            )
            activity.geoVerificationStatusProvider = GeoVerificationCheck(sdk, storage)
            activity.googleInAppUpdateManager = AppUpdateController(FakeAppUpdateManager(context))
            activity.shortcutManager = ShortcutManagerWrapper(context)
            activity.geoStateStorageManager = GeoStateRepositoryImpl(storage)
            activity.trackingStorage = TrackingStorage(storage)
            activity.stateChangeHandler = StateChangeHandler(
                stub(), StateChangeObservable(activity.lifecycleScope), verticals, activity.lifecycleScope,
                configs, stub(), activity.resources, logout
            )
            activity.galroZaHandler = OnBoardingGalroZaHandler(
                stub(), GalroZaObservable(activity.lifecycleScope), verticals, activity.lifecycleScope
            )
            activity.verticalProvider = verticals
            activity.logoProvider = object : LogoProvider {
                override fun buildLogoUrl(color: ProductLogoColor) = backend.baseUrl + "logo.png"
                override fun buildDefaultLogoUrl() = backend.baseUrl + "logo.png"
                override fun getBusinessName(): String? = null
            }
            activity.activitySelectionHandler = ActivitySelectionHandler(sdk, object : IntentProvider {
                override fun getMainIntent(context: Context, vertical: com.velnedex.ballybet.core.navigation.models.VerticalType) =
                    Intent("main.$vertical")
            }, verticals, stub())
            activity.maintenanceConfigProvider = object : FirebaseUnderMaintenanceConfigProvider {
                override fun observeUpdates() = MutableStateFlow(MaintenanceUpdate())
            }
        }
    }

    /** The singleton component's part that the activity runtime reads: the retained and activity builders. */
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

    @Test
    fun aFirstLaunchChecksTheVersionAndSendsTheUserToGeoVerification() {
        (org.robolectric.RuntimeEnvironment.getApplication() as App).component = Singleton()
        // Frames come only as the clock moves on: the launcher's loader spins forever.
        ShadowChoreographer.setPaused(true)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The version file comes from the stand-in on an IO thread; the launcher goes on once it is read.
        val deadline = System.currentTimeMillis() + 10_000
        while (routes.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }

        // The app is current and no state is chosen yet, so geo verification (geofencing is on by default) starts
        // the onboarding, and the launcher closes behind it.
        assertEquals(listOf<NavigationRoute>(NavigationRoute.GeoVerificationRoute(false)), routes)
        assertTrue(launcher.isFinishing)
    }
}
