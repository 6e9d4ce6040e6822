/*
 * Supplies field dependencies to fragments: each inject method writes values through the generated
 * MembersInjector helpers, taking app-wide bindings from appComponent and fragment-bound ones from
 * this class's provider fields. Each of those fields wraps a SwitchingProvider, which builds one
 * binding chosen by its switchId and pulls its own inputs from sibling fields. So asking for the
 * casino navigator first resolves the NavController, the fragment itself, the route verification
 * handler and the context. DoubleCheck-wrapped fields keep their first value for the life of the
 * injector, while viewScoped fields rebuild whenever the fragment's view lifecycle owner changes.
 * The sports environment chain is view-scoped, so it may only be resolved while the fragment has a
 * view.
 */
package app.di

import contracts.routing.RoutingHandler as NavigationRouter
import app.emailverification.EmailVerifiedUseCase
import app.emailverification.ResendEmailUseCase
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.compose.popup.ComposableFactory
import app.compose.popup.SdkComposableFactory
import app.navigation5.RouteResolver
import app.promotions.mapper.PromotionUrlMapper
import app.resources.util.RegexGroupExtractor
import app.sports.mfe.SportsMfeConfigProvider
import app.sports.mfe.SportsMfeEnvironment
import mfe.CookieManagerProvider
import com.velnedex.ballybet.sports.presentation.mfe.events.SportsEventHandler as DeviceInfo
import app.sports.mfe.SportsMfeConfigProvider as EventTracker
import mfe.UrlHandler
import app.web.CookieManagerFactory
import com.velnedex.ballybet.casino.game.presentation.GameFragment
import com.velnedex.ballybet.casino.game.presentation.GameFragment_MembersInjector
import com.velnedex.ballybet.casino.gameinfo.presentation.GameInfoFragment
import com.velnedex.ballybet.casino.gameinfo.presentation.GameInfoFragment_MembersInjector
import com.velnedex.ballybet.casino.ingamenav.presentation.InGameNavFragment
import com.velnedex.ballybet.casino.ingamenav.presentation.InGameNavFragment_MembersInjector
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment_MembersInjector
import com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed.MarketingSuppressedPopupFragment
import com.velnedex.ballybet.casino.lobby.presentation.screens.marketingsupressed.MarketingSuppressedPopupFragment_MembersInjector
import com.velnedex.ballybet.casino.offersinfo.presentation.OfferInfoFragment
import com.velnedex.ballybet.casino.offersinfo.presentation.OfferInfoFragment_MembersInjector
import com.velnedex.ballybet.casino.promotioninfo.presentation.PromotionInfoFragment
import com.velnedex.ballybet.casino.promotioninfo.presentation.PromotionInfoFragment_MembersInjector
import com.velnedex.ballybet.casino.promotions.presentation.PromotionsFragment
import com.velnedex.ballybet.casino.promotions.presentation.PromotionsFragment_MembersInjector
import com.velnedex.ballybet.casino.search.presentation.SearchFragment
import com.velnedex.ballybet.casino.search.presentation.SearchFragment_MembersInjector
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator
import com.velnedex.ballybet.casino.shared.presentation.navigation.navigator.CasinoNavigator as Navigator
import com.velnedex.ballybet.casino.shared.presentation.navigation.routeverification.CasinoRouteVerificationHandler
import com.velnedex.ballybet.casino.shared.presentation.navigation.util.NavigationBundleUtil
import com.velnedex.ballybet.casino.vault.presentation.VaultFragment
import com.velnedex.ballybet.casino.vault.presentation.VaultFragment_MembersInjector
import com.velnedex.ballybet.core.ui.emailverification.EmailVerificationPopupFragment
import com.velnedex.ballybet.core.ui.emailverification.EmailVerificationPopupFragment_MembersInjector
import com.velnedex.ballybet.core.ui.geofencing.GeoFencingPopupFragment
import com.velnedex.ballybet.core.ui.geofencing.GeoFencingPopupFragment_MembersInjector
import com.velnedex.ballybet.core.ui.geolocation.GeolocationPopupFragment
import com.velnedex.ballybet.core.ui.geolocation.GeolocationPopupFragment_MembersInjector
import com.velnedex.ballybet.core.ui.xmpp.XmppMessagePopupFragment
import com.velnedex.ballybet.core.ui.xmpp.XmppMessagePopupFragment_MembersInjector
import com.velnedex.ballybet.features.devconfig.feature.FeatureFragment
import com.velnedex.ballybet.features.devconfig.feature.FeatureFragment_MembersInjector
import com.velnedex.ballybet.features.devconfig.main.DevConfigFragment
import com.velnedex.ballybet.features.devconfig.main.DevConfigFragment_MembersInjector
import com.velnedex.ballybet.features.devconfig.maintenance.MaintenanceFragment
import com.velnedex.ballybet.features.devconfig.maintenance.MaintenanceFragment_MembersInjector
import com.velnedex.ballybet.features.devconfig.microapp.MicroAppFragment
import com.velnedex.ballybet.features.devconfig.microapp.MicroAppFragment_MembersInjector
import com.velnedex.ballybet.features.settings.presentation.about.views.AboutFragment
import com.velnedex.ballybet.features.settings.presentation.about.views.AboutFragment_MembersInjector
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsFragment
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsFragment_MembersInjector
import com.velnedex.ballybet.sports.presentation.mfe.SportsUrlHandler
import com.velnedex.ballybet.sports.presentation.mfe.SportsWebViewClient
import com.velnedex.ballybet.sports.presentation.mfe.events.SportsEventHandler
import com.velnedex.ballybet.sports.presentation.view.SportsFragment
import com.velnedex.ballybet.sports.presentation.view.SportsFragment_MembersInjector
import com.velnedex.ballybet.casino.shared.presentation.popups.AgeVerificationFragment
import com.velnedex.ballybet.features.account.presentation.view.FitToPlayPopupFragment
import com.velnedex.ballybet.features.account.presentation.view.FitToPlayPopupFragment_MembersInjector
import com.velnedex.ballybet.ui.features.launcher.retrypopup.RetryPopUpFragment
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder

/**
 * Every fragment-bound binding is derived from the fragment given here, not from the instance
 * argument of the inject methods, so both are expected to be the same fragment.
 */
internal class FragmentInjectorImpl(
    val appComponent: AppComponent,
    componentImpl: ComponentImpl,
    val activityComponent: ActivityInjectorComponent,
    val fragment: Fragment
) : BaseComponentContractTwo(), dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, app.emailverification.EmailVerificationPopupFragmentInjector, app.xmpp3.XmppMessagePopupFragmentInjector, app.geolocation.ui.GeoFencingPopupInjector, app.geolocation.ui.GeolocationPopupListener, aboutinjector.AboutFragmentInjector, maintenanceinjector.MaintenanceFragmentGeneratedInjector, ingamenavinjectors.InGameNavFragmentInjector, accountsettingsinjector.AccountSettingsFragmentInjector, app.devconfig2.FeatureFragmentInjector, sportsinjector.SportsFragmentInjector, app.offers2.OfferInfoFragmentInjector, app.promotions.PromotionsFragmentInjector, microappinjector.MicroAppFragmentGeneratedInjector, lobbyinjection.LobbyFragmentInjector, gameinfoinjectors.GameInfoFragmentInjector, faq.MarketingSuppressedPopupFragmentInjector, promotioninfoinjection.PromotionInfoFragmentInjector, gameinjectors.GameFragmentInjector, devconfiginjector.DevConfigFragmentGeneratedInjector, com.velnedex.ballybet.casino.vault.presentation.VaultFragmentInjector, com.velnedex.ballybet.ui.features.launcher.retrypopup.RetryPopUpFragmentInjector, websocketinjector.WebSocketDebugFragmentGeneratedInjector {

    /**
     * Every field wraps its SwitchingProvider in gj.a_2.a, and fields call each other's get()
     * inside SwitchingProvider, so one injector reuses one instance per binding across all
     * fragments it injects; bindings that reach the view lifecycle owner are reused only while
     * that owner stays the same.
     */
    val navController: dagger.internal.Provider<NavController> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                appComponent,
                this,
                1
            )
        )
    /**
     * Switch 2 returns the fragment itself, so this owner follows the fragment's lifecycle rather
     * than its view's; within this file it is passed only to the casino navigator.
     */
    val lifecycleOwner: dagger.internal.Provider<LifecycleOwner> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                appComponent,
                this,
                2
            )
        )
    /**
     * Switch 3 builds a CasinoRouteVerificationHandler from the SDK services; it is cached once
     * here and read only by switch 0.
     */
    val navigationRouter: dagger.internal.Provider<NavigationRouter> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                appComponent,
                this,
                3
            )
        )
    /**
     * Switch 4 calls requireContext(), which throws IllegalStateException if the fragment is not
     * attached at first resolution; after one success the same Context is kept for the injector's
     * lifetime.
     */
    val context: dagger.internal.Provider<Context> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                appComponent,
                this,
                4
            )
        )
    /**
     * Switch 0; the first get() also resolves navController, lifecycleOwner, navigationRouter and
     * context, and the resulting navigator is then shared, e.g. Lobby, Search and Vault injections
     * through one injector all receive the same instance.
     */
    val casinoNavigator: dagger.internal.Provider<Navigator> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                appComponent,
                this,
                0
            )
        )
    /**
     * Switch 5 builds an SdkComposableFactory from the SDK services, which the lobby injection
     * passes as its footer component provider.
     */
    val sportsNavigator: dagger.internal.Provider<ComposableFactory> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                appComponent,
                this,
                5
            )
        )
    /**
     * Switch 8 returns the view lifecycle owner, which throws IllegalStateException when the
     * fragment has no view; each new view yields its own owner, and the event handler, URL handler
     * and web view client are all built with it.
     */
    val viewModelStoreOwner: dagger.internal.Provider<androidx.lifecycle.LifecycleOwner> =
        viewScoped(
            SwitchingProvider(
                appComponent,
                this,
                8
            )
        )
    /**
     * Switch 7 builds a SportsEventHandler on the current view owner plus the app message bus and
     * event deserializer; being view-scoped, a recreated view gets a handler bound to its own
     * owner.
     */
    val deviceInfo: dagger.internal.Provider<DeviceInfo> =
        viewScoped(
            SwitchingProvider(
                appComponent,
                this,
                7
            )
        )
    /**
     * Switch 9 builds SportsMfeConfigProvider from the MFE configuration and feature flags; it
     * does not touch the view, so DoubleCheck keeps one instance across view recreations.
     */
    val eventTracker: dagger.internal.Provider<EventTracker> =
        dagger.internal.DoubleCheck.provider(
            SwitchingProvider(
                appComponent,
                this,
                9
            )
        )
    /**
     * Switch 10 builds a SportsUrlHandler tied to the view owner; switch 11 reads this same field,
     * so within one view the web view client and the environment share one URL handler.
     */
    val sportsRepository: dagger.internal.Provider<UrlHandler> =
        viewScoped(
            SwitchingProvider(
                appComponent,
                this,
                10
            )
        )
    /**
     * Switch 11 builds a SportsWebViewClient, creating a new cookie manager from the application
     * context each time the view changes.
     */
    val sessionStore: dagger.internal.Provider<CookieManagerProvider> =
        viewScoped(
            SwitchingProvider(
                appComponent,
                this,
                11
            )
        )
    /**
     * Switch 6 assembles SportsMfeEnvironment from deviceInfo, eventTracker, sportsRepository and
     * sessionStore and is handed to SportsFragment as a provider. Because every view-scoped input
     * compares against the same viewLifecycleOwner, one get() after a view change rebuilds the
     * whole chain for the new view.
     */
    val sportsEventProvider: dagger.internal.Provider<Any> =
        viewScoped(
            SwitchingProvider(
                appComponent,
                this,
                6
            )
        )

    /**
     * Caches the delegate's result keyed by the identity of fragment.viewLifecycleOwner. Trace:
     * the first get() after the view is created sees owner null, builds V1 and stores owner O1;
     * later calls with O1 return V1; after the view is recreated with O2, the next call builds V2.
     * The old value is not released when the view is destroyed, only replaced on the next get().
     */
    private fun <T> viewScoped(delegate: dagger.internal.Provider<T>): dagger.internal.Provider<T> {
        return object : dagger.internal.Provider<T> {
            private var owner: LifecycleOwner? = null
            private var value: T? = null

            override fun get(): T {
                // Throws IllegalStateException when the fragment has no view, so view-scoped
                // providers must only be read between onCreateView and onDestroyView.
                val current = fragment.viewLifecycleOwner
                // The identity check against an initially null owner means the first call always
                // builds.
                if (owner !== current) {
                    value = delegate.get()
                    // The owner is recorded only after the build succeeds, so if delegate.get()
                    // throws, the next call retries rather than returning a value that was never
                    // built.
                    owner = current
                }
                // The cast is unchecked because value starts as null; by this point it has always
                // been assigned, since the first call always builds.
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
        }
    }

    /**
     * No ViewModel factory is built here; the activity component's factory is reused for this
     * fragment.
     */
    override fun getHiltInternalFactoryFactory(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
        return activityComponent.getHiltInternalFactoryFactory()
    }

    /**
     * All four dependencies come from app-wide providers, so nothing here depends on the fragment
     * or its view.
     */
    override fun injectMaintenanceFragment(instance: MaintenanceFragment) {
        MaintenanceFragment_MembersInjector.injectNavigator(instance, appComponent.keyValueStorageProvider.get())
        MaintenanceFragment_MembersInjector.injectPreferences(instance, appComponent.preferences.get())
        MaintenanceFragment_MembersInjector.injectAnalytics(instance, appComponent.analytics.get())
        MaintenanceFragment_MembersInjector.injectLogoutUseCase(instance, appComponent.verticalAgnosticProvider.get())
    }

    /**
     * Both use cases are constructed anew per injection and read the same loginStorageProvider;
     * the resend use case also shares the network client given to the fragment.
     */
    override fun injectEmailVerificationPopupFragment(instance: EmailVerificationPopupFragment) {
        EmailVerificationPopupFragment_MembersInjector.injectNavigator(instance, appComponent.createFeatureNavigator())
        EmailVerificationPopupFragment_MembersInjector.injectApiClient(instance, appComponent.networkClientProvider.get())
        EmailVerificationPopupFragment_MembersInjector.injectResendEmailUseCase(instance, ResendEmailUseCase(appComponent.networkClientProvider.get(), appComponent.loginStorageProvider.get()))
        EmailVerificationPopupFragment_MembersInjector.injectEmailVerifiedUseCase(instance, EmailVerifiedUseCase(appComponent.loginStorageProvider.get()))
    }

    /**
     * Uses the injector-cached casino navigator, so its NavController and lifecycle owner are
     * those of this injector's fragment.
     */
    override fun injectInGameNavFragment(instance: InGameNavFragment) {
        InGameNavFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
    }

    override fun inject(instance: AccountSettingsFragment) {
        AccountSettingsFragment_MembersInjector.injectIntentUtils(instance, appComponent.intentUtilsProvider.get())
        // The KTX findNavController() on this injector's fragment is looked up at each injection
        // instead of going through the cached navController field, and throws
        // IllegalStateException if no NavController is found.
        AccountSettingsFragment_MembersInjector.injectNavController(instance, fragment.findNavController())
        AccountSettingsFragment_MembersInjector.injectFeatureNavigator(instance, appComponent.createFeatureNavigator())
    }

    override fun injectFeatureFragment(instance: FeatureFragment) {
        FeatureFragment_MembersInjector.injectSdk(instance, appComponent.analyticsSdk.get())
        FeatureFragment_MembersInjector.injectStorage(instance, appComponent.keyValueStorageProvider.get())
    }

    override fun inject(instance: XmppMessagePopupFragment) {
        XmppMessagePopupFragment_MembersInjector.injectIntentUtils(instance, appComponent.intentUtilsProvider.get())
        XmppMessagePopupFragment_MembersInjector.injectFeatureNavigator(instance, appComponent.createFeatureNavigator())
    }

    /**
     * Only the sports environment is view-dependent; passing the provider lets the fragment call
     * get() once its view exists, which viewScoped requires.
     */
    override fun inject(instance: SportsFragment) {
        SportsFragment_MembersInjector.injectSportsRouter(instance, appComponent.sportsRouter.get())
        // The provider itself is injected, so the environment is created lazily.
        SportsFragment_MembersInjector.injectEnvironmentProvider(instance, sportsEventProvider)
    }

    override fun inject(instance: OfferInfoFragment) {
        OfferInfoFragment_MembersInjector.injectWebViewClient(instance, appComponent.offerInfoWebViewClient.get())
        OfferInfoFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
    }

    /**
     * This override is the geolocation popup's injection entry; the logo provider comes from a
     * static factory on AppComponent rather than an instance provider.
     */
    override fun onGeolocationPopupShown(instance: GeolocationPopupFragment) {
        GeolocationPopupFragment_MembersInjector.injectLogoProvider(instance, AppComponent.logoUrlProvider(appComponent))
    }

    override fun inject(instance: PromotionsFragment) {
        PromotionsFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
        PromotionsFragment_MembersInjector.injectWebViewClient(instance, appComponent.webViewClient.get())
    }

    override fun injectMicroAppFragment(instance: MicroAppFragment) {
        MicroAppFragment_MembersInjector.injectNavigator(instance, appComponent.createFeatureNavigator())
    }

    /**
     * Combines the injector-cached navigator and footer factory with app-wide web view client and
     * headers, so two lobby injections through one injector share the navigator and footer
     * factory.
     */
    override fun inject(instance: LobbyFragment) {
        LobbyFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
        LobbyFragment_MembersInjector.injectWebViewClient(instance, appComponent.webViewClient.get())
        LobbyFragment_MembersInjector.injectHeadersProvider(instance, appComponent.headersProvider.get())
        LobbyFragment_MembersInjector.injectFooterComponentProvider(instance, sportsNavigator.get())
    }

    override fun inject(instance: SearchFragment) {
        SearchFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
    }

    override fun injectGameInfoFragment(instance: GameInfoFragment) {
        GameInfoFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
        GameInfoFragment_MembersInjector.injectWebViewClient(instance, appComponent.gameInfoWebViewClient.get())
    }

    /**
     * Needs no fragment-bound binding; every value comes from appComponent.
     */
    override fun injectGeoFencingPopupFragment(instance: GeoFencingPopupFragment) {

        GeoFencingPopupFragment_MembersInjector.injectUrlUtilsProvider(instance, appComponent.intentUtilsProvider.get())
        GeoFencingPopupFragment_MembersInjector.injectUrlUtils(instance, appComponent.urlUtilsProvider.get())
        GeoFencingPopupFragment_MembersInjector.injectEnvironmentProvider(instance, appComponent.environmentProvider.get())
        GeoFencingPopupFragment_MembersInjector.injectAppConfigurationManager(instance, appComponent.configRepositoryProvider.get())
    }

    override fun inject(instance: MarketingSuppressedPopupFragment) {
        MarketingSuppressedPopupFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
        MarketingSuppressedPopupFragment_MembersInjector.injectCasinoUrlApi(instance, appComponent.casinoUrlApiProvider.get())
    }

    override fun inject(instance: PromotionInfoFragment) {
        PromotionInfoFragment_MembersInjector.injectWebViewClient(instance, appComponent.promotionInfoWebViewClient.get())
        PromotionInfoFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
    }

    override fun inject(instance: AboutFragment) {
        // A feature navigator is still created here, but only the version provider is injected.
        appComponent.createFeatureNavigator()
        AboutFragment_MembersInjector.injectAppVersionProvider(instance, appComponent.appConfigurationProvider.get())
    }

    /**
     * Game tracker and game API are app-wide; only the navigator ties this fragment to the
     * injector's fragment.
     */
    override fun injectGameFragment(instance: GameFragment) {
        GameFragment_MembersInjector.injectGameTracker(instance, appComponent.gameTracker.get())
        GameFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
        GameFragment_MembersInjector.injectGameApi(instance, appComponent.gameApi.get())
    }

    override fun injectDevConfigFragment(instance: DevConfigFragment) {
        DevConfigFragment_MembersInjector.injectNavigator(instance, appComponent.createFeatureNavigator())
    }

    override fun injectVaultFragment(instance: VaultFragment) {
        VaultFragment_MembersInjector.injectNavigator(instance, casinoNavigator.get())
        VaultFragment_MembersInjector.injectWebViewClient(instance, appComponent.webViewClient.get())
    }

    override fun inject(instance: FitToPlayPopupFragment) {
        FitToPlayPopupFragment_MembersInjector.injectEventHandler(instance, appComponent.eventHandlerProvider.get())
    }

    // The age verification and retry popups have no injected fields.
    override fun injectAgeVerificationFragment(instance: AgeVerificationFragment) {
    }

    override fun injectRetryPopUpFragment(instance: RetryPopUpFragment) {
    }

    /**
     * Each call wraps this injector in a new holder, so view components built from it reach this
     * injector's bindings.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = ViewWithFragmentHolder(this)

    // Builds the binding selected by switchId; scoping is done by the wrapping providers above.
    class SwitchingProvider<T>(
        val component: AppComponent,
        val fragmentInjector: FragmentInjectorImpl,
        val switchId: Int
    ) : dagger.internal.Provider<T> {
        // Each case constructs a new object on every call; only the wrapping DoubleCheck or
        // viewScoped provider makes it shared. Inputs read through fragmentInjector fields keep
        // those fields' own scoping.
        override fun get(): T {
            // Ids 0 to 11 are the valid values; any other id throws AssertionError carrying the
            // id.
            when(switchId) {
                // component and fragmentInjector.appComponent are the same AppComponent, since
                // every SwitchingProvider here is created with the injector's appComponent;
                // RouteResolver, NavigationBundleUtil and its helpers are new per build.
                0
                -> return CasinoNavigator(
                        component.sdkServicesProvider.get(),
                        component.screenNavigationApi.get(),
                        fragmentInjector.navController.get(),
                        fragmentInjector.lifecycleOwner.get(),
                        fragmentInjector.navigationRouter.get(),
                        RouteResolver(component.sdkServicesProvider.get()),
                        NavigationBundleUtil(fragmentInjector.appComponent.getGameInfoProvider.get(), RegexGroupExtractor(), PromotionUrlMapper(fragmentInjector.appComponent.sdkServicesProvider.get(), fragmentInjector.appComponent.urlUtilsProvider.get())),
                        fragmentInjector.context.get()
                ) as T
                // NavHostFragment.findNavController searches from the fragment upward and throws
                // IllegalStateException if no NavController is found.
                1
                -> return NavHostFragment.findNavController(fragmentInjector.fragment) as T
                2
                -> return fragmentInjector.fragment as T
                3
                -> return CasinoRouteVerificationHandler(
                        component.sdkServicesProvider.get()
                ) as T
                4
                -> return fragmentInjector.fragment.requireContext() as T
                5
                -> return SdkComposableFactory(component.sdkServicesProvider.get()) as T
                // Reading deviceInfo, sportsRepository and sessionStore here also triggers their
                // rebuilds when the view has changed.
                6
                -> return SportsMfeEnvironment(
                    fragmentInjector.deviceInfo.get(),
                    fragmentInjector.eventTracker.get(),
                    fragmentInjector.sportsRepository.get(),
                    fragmentInjector.sessionStore.get(),
                    component.mfeConfigurationProvider.get())as T
                7
                -> return SportsEventHandler(
                    fragmentInjector.viewModelStoreOwner.get(),
                    component.messageBus.get(),
                    component.eventDeserializer.get()
                ) as T
                8
                -> return fragmentInjector.fragment.getViewLifecycleOwner() as T
                9
                -> return SportsMfeConfigProvider(component.mfeConfigurationProvider.get(),
                        component.featureFlags.get()
                ) as T
                10
                -> return SportsUrlHandler(
                    component.messageBus.get(),
                    fragmentInjector.viewModelStoreOwner.get(),
                    component.fileUtils.get(),
                    component.urlUtilsProvider.get(),
                    component.intentUtilsProvider.get()
                ) as T
                // Reads sportsRepository again, so with an unchanged view it receives the same URL
                // handler that switch 6 uses.
                11
                -> return SportsWebViewClient(
                    component.cookieApi.get(),
                    CookieManagerFactory.create(component.applicationContext),
                    fragmentInjector.sportsRepository.get(),
                    component.mfeConfigurationProvider.get(),
                    component.localMfeConfigProvider.get(),
                    component.webViewClientBus.get(),
                    fragmentInjector.viewModelStoreOwner.get()
                ) as T
                else -> throw AssertionError(switchId)
            }
        }
    }
}
