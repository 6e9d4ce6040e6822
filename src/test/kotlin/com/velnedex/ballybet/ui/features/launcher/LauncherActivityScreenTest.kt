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
import com.velnedex.ballybet.ui.features.launcher.popup.LauncherDialogPopupFragment
import com.velnedex.ballybet.ui.features.launcher.popup.LauncherDialogPopupType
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
import selection.ActivityIntentFactory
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
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import app.config.RemoteFlagChecker
import app.config2.StateInfo
import app.config2.StateList
import app.config2.StaticAssets
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivityInjector
import com.velnedex.ballybet.ui.features.casino.view.viewmodel.CasinoViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertNotNull
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.compose.popup.SdkComposableFactory
import app.home.MediaPlayerState
import lobbyinjection.LobbyFragmentInjector
import app.resources.util.RawResourceReader
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.LobbyFixture
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.LobbyViewModel
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The app's first screen: LauncherActivity started as Android starts it, injected through Hilt's runtime from the
 * application's component, its version check read from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LauncherActivityScreenTest.App::class)
class LauncherActivityScreenTest {

    /** The application Hilt's activity runtime asks for its singleton component. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun generatedComponent(): Any = component
    }

    private val backend = BackendStandIn()
    private val routes = mutableListOf<NavigationRoute>()
    private val links = mutableListOf<String>()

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
    private val sdk = Sdk(listOf(
        CORE_CONFIG, coreOfflineConfig, geolocationConfig, FeatureFlags.APP_CONFIG, account.features.accountFeatureGroup,
        symezo.config.config, app.features.FeatureSet("network", emptyMap(), false),
    ))
    /** The installed app's version; the stand-in's minimum is 1.0.0. */
    private var appVersion = "1.0.0"
    private val appConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, method, _ ->
        when (method.name) {
            "getAppVersion" -> NameCode(appVersion, 1)
            "getBuildType" -> BuildType.DEBUG
            else -> false
        }
    } as AppConfigurationProvider
    /** The states the site serves, each with its static assets on the stand-in. */
    private val states = StateList(listOf(GeoState.NewJersey).map { state ->
        val cdn = backend.baseUrl.trimEnd('/')
        StateInfo(state.key, state.key, null, StaticAssets(cdn, cdn, cdn, cdn, cdn, cdn, cdn, cdn, cdn), listOf("CASINO"))
    }, null)
    private val configs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getUserProfile" -> states
            // The side menu's configuration: no items in this test.
            "getResources" -> app.config2.SoldaVanMenuConfiguration(null, null, emptyList(), emptyList(), false)
            else -> true
        }
    } as ConfigRepository
    /** The remote flags are on: the chosen state's config is synced. */
    private val remoteFlag = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteFlagChecker::class.java)) { _, _, _ -> true } as RemoteFlagChecker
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
            StateConfigurationManager(remoteFlag, environment, configs, appConfig),
            LinkGroupsMapper(configs), appConfig, cdn, RetrofitProvider(OkHttpClient(), Gson(), environment),
        )
    }

    /**
     * A value for a dependency the casino screen does not use in this test: [parts] first, empty values,
     * flows that never emit, interfaces answering such values, classes built through their smallest constructor.
     */
    private fun lenient(type: Class<*>, parts: List<Any>, depth: Int = 0): Any? {
        parts.firstOrNull { type.isInstance(it) }?.let { return it }
        return when {
            type == java.lang.Boolean.TYPE || type == java.lang.Boolean::class.java -> false
            type == Integer.TYPE || type == Integer::class.java -> 0
            type == java.lang.Long.TYPE || type == java.lang.Long::class.java -> 0L
            type == java.lang.Float.TYPE || type == java.lang.Double.TYPE -> 0f
            type == String::class.java -> ""
            type.isAssignableFrom(ArrayList::class.java) -> arrayListOf<Any>()
            type.isAssignableFrom(HashMap::class.java) -> hashMapOf<Any, Any>()
            type == StateFlow::class.java || type == kotlinx.coroutines.flow.MutableStateFlow::class.java -> MutableStateFlow<Any?>(null)
            Flow::class.java.isAssignableFrom(type) -> MutableSharedFlow<Any>()
            Context::class.java.isAssignableFrom(type) -> org.robolectric.RuntimeEnvironment.getApplication()
            type.isEnum -> type.enumConstants.first()
            depth > 8 || type.isArray || type.isPrimitive -> null
            type.isInterface -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, _ ->
                val continuation = method.genericParameterTypes.lastOrNull() as? ParameterizedType
                when {
                    method.name == "equals" -> false
                    method.name == "hashCode" -> System.identityHashCode(proxy)
                    method.name == "toString" -> type.simpleName
                    continuation?.rawType == kotlin.coroutines.Continuation::class.java -> {
                        val result = (continuation.actualTypeArguments[0] as? WildcardType)?.lowerBounds?.firstOrNull()
                        (result as? Class<*>)?.takeIf { it != Unit::class.java }?.let { lenient(it, parts, depth + 1) } ?: Unit
                    }
                    method.returnType == Void.TYPE -> null
                    else -> lenient(method.returnType, parts, depth + 1)
                }
            }
            Modifier.isAbstract(type.modifiers) -> null
            else -> type.declaredConstructors.filter { !it.isSynthetic }.minByOrNull { it.parameterCount }?.let { ctor ->
                ctor.isAccessible = true
                runCatching { ctor.newInstance(*ctor.parameterTypes.map { lenient(it, parts, depth + 1) }.toTypedArray()) }.getOrNull()
            }
        }
    }

    /** The scope the casino's managers run in. */
    private val scopeOwner = object : androidx.lifecycle.LifecycleOwner {
        override val lifecycle = androidx.lifecycle.LifecycleRegistry(this)
    }

    /** No member is logged in on the casino screen. */
    private val guestSession = object : session.ObserveSessionDataContract {
        override val value = MutableStateFlow(app.session3.SessionData("", "", 0f, 0f, 0, "", false, 0))
    }

    private val loggedIn = object : login.ObserveLoggedInStatusUseCase {
        override val value = MutableStateFlow(true)
    }

    /** [type] built through its constructor from [parts]; what they do not hold answers empty values. */
    private fun <T> construct(type: Class<T>, parts: List<Any>): T {
        val ctor = type.constructors.single()
        return type.cast(ctor.newInstance(*ctor.parameterTypes.map { lenient(it, parts) }.toTypedArray()))
    }

    /** Fills each @Inject field of [target] still empty from [parts] or with an empty value. */
    private fun injectLeniently(target: Any, parts: List<Any>) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields.filter { it.isAnnotationPresent(javax.inject.Inject::class.java) }) {
                field.isAccessible = true
                if (field.get(target) == null) field.set(target, lenient(field.type, parts))
            }
            type = type.superclass
        }
    }

    /** The casino's view model, on the app's Sdk and storage; what it does not reach here answers empty values. */
    private fun casinoViewModel() = construct(CasinoViewModel::class.java,
        listOf(sdk, storage, eventBus, logout, appConfig, configs, loggedIn, guestSession, GeoFencingStorage(storage), scopeOwner.lifecycleScope))

    /** The lobby's view model as the app wires it, on the backend stand-in. */
    private val lobby by lazy { LobbyFixture(backend, scopeOwner.lifecycleScope) }

    /** The view model component: it makes the launcher's and the base activity's view models. */
    private inner class ViewModels : GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
            LauncherViewModel::class.java to Provider { launcherViewModel() },
            CasinoViewModel::class.java to Provider { casinoViewModel() },
            LobbyViewModel::class.java to Provider { lobby.viewModel },
            XmppActionsViewModel::class.java to Provider { construct(XmppActionsViewModel::class.java, listOf(logout, lobby.viewModel.sharedSdk)) },
            BaseViewModel::class.java to Provider {
                BaseViewModel(stub(), stub(), stub(), logout, appConfig, stub(), Gson())
            },
        )
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    /** The activity component: it injects the launcher's and the casino's fields, and builds the fragments' component. */
    private inner class Activities : GeneratedComponent, ActivityComponentBuilder, ActivityComponent, LauncherActivityInjector, CasinoActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        lateinit var activity: Activity
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = this
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = Fragments()
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                mapOf(LauncherViewModel::class.java to true, CasinoViewModel::class.java to true, BaseViewModel::class.java to true,
                    LobbyViewModel::class.java to true, XmppActionsViewModel::class.java to true), ViewModels()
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
            activity.observeLoggedInStatusUserCase = loggedIn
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
            activity.activitySelectionHandler = ActivitySelectionHandler(sdk, ActivityIntentFactory(), verticals, stub())
            activity.maintenanceConfigProvider = object : FirebaseUnderMaintenanceConfigProvider {
                override fun observeUpdates() = MutableStateFlow(MaintenanceUpdate())
            }
        }
        /**
         * The casino screen's fields: the app's Sdk, storage and event bus, the casino's links recorded; the
         * rest answer empty values.
         */
        override fun injectCasinoActivity(activity: CasinoActivity) {
            injectLeniently(activity, listOf(sdk, storage, eventBus, logout, appConfig, configs, loggedIn, guestSession, GeoFencingStorage(storage),
                scopeOwner.lifecycleScope, VerticalTypeProvider(storage, storage, sdk), app.storage2.VerticalPreferenceStore(storage)))
            activity.featureNavigator = object : FeatureNavigator {
                override fun handleSoldaVanMenuRouteNavigation(route: String) = Unit
                override fun navigateToFeature(context: Context, type: NavigationRoute) { routes += type }
                override fun navigateToWebView(context: Context, link: String, showCloseHeader: Boolean) = Unit
            }
            activity.casinoNavigationConnector = object : casinonavigation.CasinoNavigationApi {
                override fun canNavigateTo(destination: String) = true
                override fun navigateTo(destination: String) { links += destination }
            }
            activity.sportsBadgeUseCase = object : sportsbadge.SportsBadgeUseCase {
                override fun getBadgeText(): String? = null
                override fun getBadgeBackgroundColor(): String? = null
                override fun getBadgeTextColor(): String? = null
            }
        }

        /** The fragment component: it injects the lobby's fields; its view models come from the activity's factory. */
        inner class Fragments : GeneratedComponent, FragmentComponentBuilder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            LobbyFragmentInjector {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = this
            override fun getHiltInternalFactoryFactory() = this@Activities.getHiltInternalFactoryFactory()

            /** The casino navigator and the offer tiles' client on the lobby's Sdk, with the Sdk's footer. */
            override fun inject(lobbyFragment: LobbyFragment) {
                val casino = lobbyFragment.requireActivity() as CasinoActivity
                val lobbySdk = lobby.viewModel.sharedSdk
                lobbyFragment.footerComponentProvider = SdkComposableFactory(lobbySdk)
                injectLeniently(lobbyFragment, listOf(lobbySdk, casino.navController, casino, RawResourceReader(casino)))
            }
        }
    }

    /** The singleton component's part that the activity runtime reads: the retained and activity builders. */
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

    @Test
    fun aReturningCasinoPlayerIsTakenFromTheLauncherToTheCasinoLobby() {
        (org.robolectric.RuntimeEnvironment.getApplication() as App).component = Singleton()
        ShadowChoreographer.setPaused(true)
        // A state and the casino were chosen on an earlier launch, and geofencing is off for this site.
        GeoStateRepositoryImpl(storage).saveSelectedState(GeoState.NewJersey)
        VerticalTypeProvider(storage, storage, sdk).setVertical(VerticalType.CASINO)
        sdk.setFeatureEnabled(sdk.getFeatureSet(geolocationConfig.name), GeoLocationFeatures.GEO_FENCING, false)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            next = shadowOf(launcher).nextStartedActivity
            Thread.sleep(16)
        }

        // The launcher hands over to the casino and closes.
        assertEquals(CasinoActivity::class.java.name, next?.component?.className)
        assertTrue(launcher.isFinishing)
        assertEquals(listOf<NavigationRoute>(), routes)

        // The casino opens on its home tab: the lobby's graph and destination, with the tabs below.
        val casino = Robolectric.buildActivity(CasinoActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val lobbyFragment = casino.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive)!!
            .childFragmentManager.primaryNavigationFragment as LobbyFragment
        // The lobby's home page comes from the stand-in on an IO thread.
        val lobbyDeadline = System.currentTimeMillis() + 10_000
        while (lobbyFragment.viewModel.sectionsState.value !is MediaPlayerState.Main && System.currentTimeMillis() < lobbyDeadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(R.id.casino_lobby_fragment, casino.navController.currentDestination?.id)
        assertEquals("com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment",
            (casino.navController.currentDestination as androidx.navigation.fragment.FragmentNavigator.Destination).className)
        val tabs = casino.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_home, tabs.selectedItemId)
        assertNotNull(tabs.menu.findItem(R.id.navigation_sports))
        // The lobby shows the stand-in's home page: its featured section with the featured games.
        val texts = ((lobbyFragment.view as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Featured" in texts)
        val shown = (lobbyFragment.viewModel.sectionsState.value as MediaPlayerState.Main).data.single() as app.data.model.SectionEntity.GamesWrapperEntity
        assertEquals(listOf("Rainbow Riches", "Diamond Spins"), shown.games.map { it.title })
    }

    @Test
    fun theRequiredUpdatePopupIsRestoredWithTheScreen() {
        (org.robolectric.RuntimeEnvironment.getApplication() as App).component = Singleton()
        ShadowChoreographer.setPaused(true)
        appVersion = "0.9.0"

        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.get().supportFragmentManager.findFragmentByTag("launcher-dialog-popup") == null &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(16)
        }

        // The app is below the minimum version: the update popup shows. The system saves the screen in the background
        // and later restores it from that state, popup included.
        val saved = android.os.Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        val restored = Robolectric.buildActivity(LauncherActivity::class.java).setup(saved).get()
        val popup = restored.supportFragmentManager.findFragmentByTag("launcher-dialog-popup") as LauncherDialogPopupFragment
        assertEquals(LauncherDialogPopupType.TYPE_FORCE_UPDATE to backend.baseUrl + "download", popup.type to popup.url)
    }
}
