/*
 * Sets each activity's dependencies by hand. Every method that takes an activity writes that
 * activity's fields from appComponent providers and factory methods, sometimes wrapping the values
 * in helper objects built on the spot. Many screens share one group of five base fields:
 * featureNavigator, eventHandler, onTimeOutProvider, observeLoggedInStatusUserCase and sdk. The
 * sports and casino screens add a larger set of vertical fields, part of it through
 * injectVerticalBase. One SoldaVanEventHandler is memoized per component and handed to both of
 * those screens. The component also gives Hilt its view model key map and the holders that
 * fragment, view model and view components are built from; every holder carries appComponent, and
 * all but the view holder also carry module.
 */
package app.di

import dagger.internal.Preconditions as NullChecks
import events.SoldaVanEventHandler
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import com.velnedex.ballybet.core.managers.permission.NotificationPermissionManager
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.velnedex.ballybet.features.ballyrewardhub.webview.BallyIxvoNexActivity
import com.velnedex.ballybet.features.cookie_consent.presentation.CookieConsentPopupActivity
import com.velnedex.ballybet.features.cookie_consent.presentation.managecookies.ManageCookiesPopupActivity
import com.velnedex.ballybet.features.devconfig.DevConfigActivity
import com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigActivity
import com.velnedex.ballybet.features.filedownloader.FileDownloadManagerImpl
import com.velnedex.ballybet.features.geolocation.presentation.view.DownloadPartnerAppActivity
import com.velnedex.ballybet.features.geolocation.presentation.view.GeoVerificationActivity
import com.velnedex.ballybet.features.geolocation.presentation.view.StateSelectorActivity
import com.velnedex.ballybet.features.maintenance.view.UnderMaintenanceActivity
import com.velnedex.ballybet.features.onboarding.view.OnBoardingActivity
import com.velnedex.ballybet.features.onboarding.view.galroza.GalroZaActivity
import com.velnedex.ballybet.features.otpsetup.presentation.OtpSetupWebViewActivity
import com.velnedex.ballybet.features.registration.presentation.view.RegistrationActivity
import com.velnedex.ballybet.libraries.session_reminder.presentation.DalnoRioPopupActivity
import com.velnedex.ballybet.ui.common.deeplink.DeepLinkActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import com.velnedex.ballybet.ui.features.featurenavigator.ExternalScreenNavigationProxy
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import com.velnedex.ballybet.ui.features.launcher.VerticalSwitcherActivity
import com.velnedex.ballybet.ui.features.launcher.common.ActivitySelectionHandler
import com.velnedex.ballybet.ui.features.main.view.soldavan.handlers.SoldaVanEventHandlerImpl
import com.velnedex.ballybet.ui.features.onboarding.OnBoardingGalroZaHandler
import com.velnedex.ballybet.ui.features.sports.view.SportsActivity
import com.velnedex.ballybet.ui.features.statechange.StateChangeHandler
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.common.collect.ImmutableMap
import app.url.ServiceUrlBuilder
import app.tracking3.BehaviorTrackerHolder
import app.tracking3.StorageHolder
import rating.popup.RatingPopupDependencies
import rating.popup.RatingPopupController
import microapp.MicroAppJsFactory
import webview2.MicroAppMapper
import webview2.WebViewClientProvider
import app.webview.url.MicroAppUrlHandlerImpl as ExternalUrlOverrideHandler
import app.webview.url.DefaultUrlHandlerImpl as MicroAppUrlOverrideHandler
import app.webview.url.UrlHandlers as UrlOverrideHandlerFactory
import app.web.CookieManagerFactory as CookieManagerModule
import app.permission.PermissionHandler
import app.di2.DetailsProvider
import microapp.MfeConfigRepository
import reward.webview.IxvoNexDependencies
import bookies.BookiesHandleMessage as BackPressHandler
import locationrequest.LocationRequestProvider
import app.geolocation.GeoFencingChecker as LocationSessionHandler
import app.geo.GeoVerificationCheck as FirstLaunchTracker
import app.update.AppUpdateController as LaunchConfigLoader
import shortcuts.ShortcutManagerWrapper as StartupPermissionChecker
import selection.ActivityIntentFactory
import remoteconfig.RemoteConfigNotificationSetup
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import com.velnedex.ballybet.ui.common.BaseVerticalActivity
import com.velnedex.ballybet.ui.features.featurenavigator.usecase.SportsBadgeManager
import analytics.LocationAnalyticsTracker
import push.PushUrlGetter
import remoteconfig.RemoteConfigManager
import bottomview.BottomViewRemoteConfigManager
import app.soldavan.SoldaVanConfigurationProvider
import app.soldavan.SessionDataHolder

/**
 * Implements the contract's injection methods by plain assignment, and caches nothing per
 * activity. Re-injecting an activity writes whatever the providers return at that moment and
 * builds the local helper objects again. The one exception is soldaVanEventHandler, which always
 * comes from the memoized provider.
 */
class ActivityInjectorComponent(
    val appComponent: AppComponent,
    val module: ComponentImpl,
) : AppComponentContract() {

    /**
     * fragmentComponentBuilder passes this to ComponentTriple, so every fragment-level holder
     * keeps a reference back to this activity-level component.
     */
    val self = this

    /**
     * DoubleCheck.provider memoizes the first get(), so every activity injected by this component
     * shares one SoldaVanEventHandler. Sports and Casino activities receive the same instance.
     */
    val lazyFeatureProvider: Provider<SoldaVanEventHandler> =
        DoubleCheck.provider(SoldaVanHandlerProvider<SoldaVanEventHandler>(appComponent))

    /**
     * Assembles a new RatingPopupController on each call, so the sports and casino screens each
     * get their own. The dependencies object and the second constructor argument each wrap their
     * own StorageHolder around a separate keyValueStorage.get(). Behavior tracking reaches the
     * controller through a BehaviorTrackerHolder.
     */
    private fun buildReviewHelper(): RatingPopupController {
        val buildRatingPopUpControllerRedundantRetrievalDependencies = RatingPopupDependencies(StorageHolder(appComponent.keyValueStorage.get()), appComponent.analyticsSdk.get())
        val storageHolder = StorageHolder(appComponent.keyValueStorage.get())
        val context = appComponent.context()
        // Dagger's checkNotNull throws NullPointerException here when the context is null, before
        // any review manager is created.
        NullChecks.checkNotNull(context)
        // The application context is passed when it is non-null; otherwise the context itself is
        // used.
        val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
        val behaviorTrackerHolder = BehaviorTrackerHolder(appComponent.behaviorTrackerHandler.get())
        return RatingPopupController(
            buildRatingPopUpControllerRedundantRetrievalDependencies, storageHolder, reviewManager, behaviorTrackerHolder)
    }


    /**
     * Gives Hilt the view model key map and a ComponentPairHolder built in the same (appComponent,
     * module) order as getViewModelComponentBuilder, so both paths carry the same two components.
     * The key map is rebuilt on every call, because getViewModelKeys builds it afresh each time.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        val createViewModelFactoryRedundantAccess = getViewModelKeys()
        val createViewModelFactoryRedundantAccess1= ComponentPairHolder(appComponent, module)
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createViewModelFactoryRedundantAccess, createViewModelFactoryRedundantAccess1)
    }
    /**
     * Returns a new triple on every call. The arguments are positional: appComponent, then module,
     * then this component.
     */
    override fun fragmentComponentBuilder(): ComponentTriple {
        val createHolderRedundantAccess = appComponent
        val createHolderRedundantAccess1 = module
        val createHolderRedundantAccess2 = self
        return ComponentTriple(createHolderRedundantAccess, createHolderRedundantAccess1, createHolderRedundantAccess2)
    }

    /**
     * The locals are declared module first, but the constructor receives appComponent first, which
     * matches getHiltInternalFactoryFactory. A new holder is made on every call.
     */
    override fun getViewModelComponentBuilder(): ComponentPairHolder {
        val createHolderRedundantAccess = module
        val createHolderRedundantAccess1 = appComponent
        return ComponentPairHolder(createHolderRedundantAccess1, createHolderRedundantAccess)
    }

    /**
     * Only appComponent is carried. The holder is built empty and its value is assigned
     * afterwards, and each call builds a new holder.
     */
    override fun viewComponentBuilder(): ValueHolder {
        val createHolderRedundantAccess = appComponent
        val createHolderRedundantAccess1 = ValueHolder()
        createHolderRedundantAccess1.value = createHolderRedundantAccess
        return createHolderRedundantAccess1
    }

    // View model classes are keyed by their class names
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
        // The 46 passed here is only a capacity hint; it matches the 46 entries below. Every value
        // is true. The keys are fully qualified names, so the two CookieConsentViewModel entries
        // and the two SportsViewModel entries, each pair from different packages, stay distinct
        // keys.
        val createMutableViewModelMapRedundantViewModelAccess = ImmutableMap.builderWithExpectedSize<String, Boolean>(46).let {
            it.put("header.AboutViewModel", true)
            it.put("com.velnedex.ballybet.features.settings.presentation.accountsettings.viewmodel.AccountSettingsViewModel", true)
            it.put("app.casino.verification.AgeVerificationViewModel", true)
            it.put("com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.viewmodel.BallyRewardButtonViewModel", true)
            it.put("com.velnedex.ballybet.features.ballyrewardhub.webview.viewmodel.BallyIxvoNexModel", true)
            it.put("com.velnedex.ballybet.core.ui.viewmodel.BaseViewModel", true)
            it.put("com.velnedex.ballybet.ui.features.casino.view.viewmodel.CasinoViewModel", true)
            it.put("com.velnedex.ballybet.features.settings.presentation.cleardatapopup.viewmodel.ClearDataPopupViewModel", true)
            it.put("app.cookieconsent.CookieConsentViewModel", true)
            it.put("app.deeplink.DeepLinkViewModel", true)
            it.put("com.velnedex.ballybet.features.devconfig.main.viewmodel.DevMenuViewModel", true)
            it.put("com.velnedex.ballybet.features.geolocation.presentation.viewmodel.DownloadPartnerAppViewModel", true)
            it.put("com.velnedex.ballybet.features.devconfig.environment.EnvironmentViewModel", true)
            it.put("com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigViewModel", true)
            it.put("f9.a", true)
            it.put("com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel", true)
            it.put("com.velnedex.ballybet.casino.game.presentation.viewmodel.GameViewModel", true)
            it.put("com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel", true)
            it.put("geolocation.GeolocationViewModel", true)
            it.put("com.velnedex.ballybet.casino.ingamenav.presentation.viewmodel.InGameNavViewModel", true)
            it.put("com.velnedex.ballybet.ui.features.launcher.mvvm.vm.LauncherViewModel", true)
            it.put("com.velnedex.ballybet.casino.lobby.presentation.viewmodel.LobbyViewModel", true)
            it.put("com.velnedex.ballybet.features.account.presentation.viewmodels.LoginViewModel", true)
            it.put("com.velnedex.ballybet.features.devconfig.maintenance.MaintenanceViewModel", true)
            it.put("cookieconsent2.CookieConsentViewModel", true)
            it.put("com.velnedex.ballybet.casino.offersinfo.presentation.viewmodel.OfferInfoViewModel", true)
            it.put("app.reward.RewardOfferViewModel", true)
            it.put("com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingViewModel", true)
            it.put("com.velnedex.ballybet.features.otpsetup.presentation.viewmodel.OtpSetupViewModel", true)
            it.put("com.velnedex.ballybet.casino.promotioninfo.presentation.viewmodel.PromotionInfoViewModel", true)
            it.put("com.velnedex.ballybet.casino.promotions.presentation.viewmodel.PromotionViewModel", true)
            it.put("com.velnedex.ballybet.features.registration.presentation.viewmodel.RegistrationViewModel", true)
            it.put("viewmodel.RetryPopUpViewModel", true)
            it.put("com.velnedex.ballybet.casino.search.presentation.viewmodels.SearchViewModel", true)
            it.put("com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioPopupViewModel", true)
            it.put("com.velnedex.ballybet.sports.presentation.viewmodel.SportsViewModel", true)
            it.put("com.velnedex.ballybet.ui.features.sports.view.SportsViewModel", true)
            it.put("com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel", true)
            it.put("com.velnedex.ballybet.features.maintenance.viewmodel.UnderMaintenanceViewModel", true)
            it.put("com.velnedex.ballybet.casino.vault.presentation.viewmodel.VaultViewModel", true)
            it.put("com.velnedex.ballybet.features.onboarding.viewmodel.galroza.GalroZaViewModel", true)
            it.put("com.velnedex.ballybet.features.devconfig.websocket.WebSocketViewModel", true)
            it.put("com.velnedex.ballybet.core.ui.webview.viewmodel.WebViewViewModel", true)
            it.put("com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel", true)
            it.put("com.velnedex.ballybet.core.ui.xmpp.XmppMessagePopupViewModel", true)
            it.put("com.velnedex.ballybet.features.devconfig.xmpp.XmppViewModel", true)
            // Guava's build() throws IllegalArgumentException if the same name was put twice.
            // Adding an entry therefore means checking that the name is not already listed.
            it.build()
        }
        // LazyClassKeyMap lets callers look entries up by Class while the map itself holds only
        // names. The listed classes are matched by name at lookup instead of being referenced as
        // class literals here.
        return LazyClassKeyMap.of(createMutableViewModelMapRedundantViewModelAccess)
    }

    /**
     * Builds a new SoldaVanEventHandlerImpl on every get(). Sharing comes only from the
     * DoubleCheck wrapper around it.
     */
    class SoldaVanHandlerProvider<T>(
        val appComponent: AppComponent): Provider<T> {

        /**
         * The cast is unchecked. T must be a supertype of SoldaVanEventHandlerImpl, or the
         * ClassCastException surfaces at the caller's assignment rather than here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get() : T {
            // All five dependencies are read from appComponent when get() runs. Through
            // lazyFeatureProvider, that happens only once, for the first activity that asks for
            // the handler.
            val getArg = appComponent.createNavigationHelper()
            val getArg1 = appComponent.soldaVanStateProvider.get()
            val getArg2 = appComponent.verticalSessionManager.get()
            val getArg3 =  appComponent.serviceConfigProvider.get()
            val getArg4 =  appComponent.behaviorTrackerHandler.get()
            // The constructor arguments are positional: navigation helper, state provider,
            // vertical session manager, service config, behavior tracker.
            val getBuildSoldaVanEventHandlerRedundantRetrievalDependencies =SoldaVanEventHandlerImpl(getArg,getArg1, getArg2, getArg3,getArg4)
            return getBuildSoldaVanEventHandlerRedundantRetrievalDependencies as T
        }

    }

    object Defaults {
        const val INITIAL_VALUE = 0
    }

    /**
     * The vertical base's fields the casino and sports injections share: its trackers and managers, the
     * network watcher, the side menu's configuration over the app configuration and the member's session, and the
     * build's configuration (the header's dev gear).
     */
    private fun injectVerticalBase(activity: BaseVerticalActivity) {
        // These four fields get new, argument-free instances on every call, so each vertical
        // activity has its own trackers and remote config managers.
        activity.analyticsTracker = LocationAnalyticsTracker()
        activity.pushUrlHandler = PushUrlGetter()
        activity.remoteConfigManager = RemoteConfigManager()
        activity.bottomViewRemoteConfigManager = BottomViewRemoteConfigManager()
        // The rest of the fields come from appComponent providers, read when this method runs.
        activity.networkMessageHandler = appComponent.networkChangeDetector.get()
        activity.adobeCampaignInitializer = appComponent.adobeInitializer.get()
        // Builds a new configuration provider per activity, over the app state repository and a
        // SessionDataHolder wrapped around the session data observer.
        activity.soldaVanConfigurationProvider = SoldaVanConfigurationProvider(appComponent.appStateRepository.get(), SessionDataHolder(appComponent.observeSessionDataProvider.get()))
        activity.appConfigurationProvider = appComponent.appConfigProvider.get()
    }

    /**
     * Fills the five base fields first, then the vertical screen's fields, then the shared base
     * fields through injectVerticalBase, and last the sports-only connector and badge manager. No
     * two steps write the same field, so the groups don't overwrite each other.
     */
    override fun injectSportsActivity(activity: SportsActivity) {
        val injectSportsActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectSportsActivityRedundantAccess
        val injectSportsActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectSportsActivityRedundantAccess1
        val injectSportsActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectSportsActivityRedundantAccess2
        val injectSportsActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectSportsActivityRedundantAccess3
        val injectSportsActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectSportsActivityRedundantAccess4
        val injectSportsActivityRedundantAccess5 = appComponent.verticalStateObserver.get()
        activity.accountUiSetter = injectSportsActivityRedundantAccess5
        // This is the memoized instance, the same one the casino injection receives.
        activity.soldaVanEventHandler = lazyFeatureProvider.get()
        val injectSportsActivityRedundantAccess6 = appComponent.inAppMessageManager.get()
        activity.dialogHandler = injectSportsActivityRedundantAccess6
        // Creates a new back-press handler on every injection.
        val injectSportsActivityRedundantAccess7 = BackPressHandler()
        activity.navigationHandler = injectSportsActivityRedundantAccess7
        // createDeepLinkRouter is a static factory on AppComponent that takes the component as its
        // argument; its result fills logoProvider.
        val injectSportsActivityRedundantAccess8 = AppComponent.createDeepLinkRouter(appComponent)
        activity.logoProvider = injectSportsActivityRedundantAccess8
        val injectSportsActivityRedundantAccess9 = appComponent.serviceConfigProvider.get()
        val injectSportsActivityRedundantAccess10 = appComponent.appConfigProvider.get()
        // The banner URL builder takes the service configuration first and the app configuration
        // second.
        val injectSportsActivityRedundantAccess13= ServiceUrlBuilder(injectSportsActivityRedundantAccess9,injectSportsActivityRedundantAccess10)
        activity.configurableBannerUrlProvider = injectSportsActivityRedundantAccess13
        val injectSportsActivityRedundantAccess12= appComponent.behaviorTrackerHandler.get()
        activity.behaviorTrackerHandler = injectSportsActivityRedundantAccess12
        // A separate RatingPopupController from buildReviewHelper's own call.
        val injectSportsActivityRedundantAccess11 = buildReviewHelper()
        activity.showRatingPopUpUseCase = injectSportsActivityRedundantAccess11
        val injectSportsActivityRedundantAccess14 = appComponent.createSessionDataStore()
        activity.geoFencingStorageManager = injectSportsActivityRedundantAccess14
        // geofencingManager wraps the result of a second createSessionDataStore call, not the
        // store assigned to geoFencingStorageManager just above.
        val injectSportsActivityRedundantAccess16 = appComponent.createSessionDataStore()
        val injectSportsActivityRedundantInstance= LocationSessionHandler(injectSportsActivityRedundantAccess16)
        activity.geofencingManager = injectSportsActivityRedundantInstance
        val injectSportsActivityRedundantAccess17 = appComponent.verticalDeepLinkHandler.get()
        activity.deepLinkHandler = injectSportsActivityRedundantAccess17
        val injectRatingPopUpRedundantAccess18 = appComponent.sessionTimerManager.get()
        activity.sessionTracker = injectRatingPopUpRedundantAccess18
        val injectSportsActivityRedundantAccess19 = appComponent.verticalInitStateProvider.get()
        activity.verticalInitStateProvider = injectSportsActivityRedundantAccess19
        // The base's fields that no line above sets, as its Hilt base set them.
        injectVerticalBase(activity)
        // The sports connector comes from sportsConfigProvider; the casino injection fills its own
        // connector from casinoNavigationApiProvider instead.
        val injectSportsActivityRedundantAccess20= appComponent.sportsConfigProvider.get()
        activity.sportsNavigationConnector = injectSportsActivityRedundantAccess20
        // Builds a new badge manager per activity from analytics, the position game URL source and
        // app state, in that order.
        activity.sportsBadgeUseCase = SportsBadgeManager(appComponent.analyticsSdk.get(), appComponent.positionGameUrlSourceProvider.get(), appComponent.appStateRepository.get())
    }

    /**
     * Among the base fields, only sdk and featureNavigator are set here. The rest are
     * configuration, storage, a new LocationRequestProvider and a NotificationPermissionManager
     * assembled in this method.
     */
    override fun injectGeoVerificationActivity(activity: GeoVerificationActivity) {
        val injectAppConfigProviderRedundantAccess = appComponent.appConfigProvider.get()
        activity.appConfigProvider = injectAppConfigProviderRedundantAccess
        val injectSessionHelperRedundantAccess = appComponent.analyticsSdk.get()
        activity.sdk = injectSessionHelperRedundantAccess
        val injectGeoVerificationActivityRedundantInstance = appComponent.geoStateStorage.get()
        activity.intentUtilsImpl = injectGeoVerificationActivityRedundantInstance
        // analyticsSdkOf is a static helper on AppComponent that takes the component. Its result
        // goes to geoStateStorageManagerImpl, as it does in the launcher injection.
        val injectGeoVerificationActivityRedundantInstance1 = AppComponent.analyticsSdkOf(appComponent)
        activity.geoStateStorageManagerImpl = injectGeoVerificationActivityRedundantInstance1
        val injectGeoVerificationActivityRedundantInstance2 = appComponent.createNavigationHelper()
        activity.featureNavigator = injectGeoVerificationActivityRedundantInstance2
        appComponent.createSessionDataStore()
        // Creates a new, argument-free LocationRequestProvider on every injection.
        val injectGeoVerificationActivityRedundantInstance4 = LocationRequestProvider()
        activity.locationRequestProvider = injectGeoVerificationActivityRedundantInstance4
        val injectGeoVerificationActivityRedundantAccess = appComponent.notificationSettingsProvider.get()
        // The notification permission manager takes the notification settings first and a
        // PermissionHandler over permissionManager second.
        val injectGeoVerificationActivityRedundantInstance5 = PermissionHandler(appComponent.permissionManager.get())
        val injectGeoVerificationActivityRedundantInstance6 = NotificationPermissionManager(injectGeoVerificationActivityRedundantAccess, injectGeoVerificationActivityRedundantInstance5)
        activity.notificationPermissionManager = injectGeoVerificationActivityRedundantInstance6
    }

    /**
     * Sets only two fields. adobeTracking gets a RemoteConfigNotificationSetup over a repository
     * from AppComponent's static createRemoteConfigRepository, and the SDK field gets the
     * analytics SDK.
     */
    override fun injectDeepLinkActivity(activity: DeepLinkActivity) {
        val injectDeepLinkActivityRedundantInstance = RemoteConfigNotificationSetup(AppComponent.createRemoteConfigRepository(appComponent))
        activity.adobeTracking = injectDeepLinkActivityRedundantInstance
        val injectDeepLinkActivityRedundantAccess = appComponent.analyticsSdk.get()
        activity.ballySDK = injectDeepLinkActivityRedundantAccess
    }

    /**
     * Fills the five base fields, then builds the launcher's collaborators: first-launch tracking,
     * update loading, startup permission checking, state change handling, onboarding and activity
     * selection. Several providers are read more than once (verticalProvider four times,
     * analyticsSdk three times, geoStateStorage twice), and each read is a separate get().
     */
    override fun injectLauncherActivity(activity: LauncherActivity) {
        val injectLauncherActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectLauncherActivityRedundantAccess
        val injectLauncherActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectLauncherActivityRedundantAccess1
        val injectLauncherActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectLauncherActivityRedundantAccess2
        val injectLauncherActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectLauncherActivityRedundantAccess3
        val injectLauncherActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectLauncherActivityRedundantAccess4
        val injectLauncherActivityRedundantAccess5 = appComponent.launchStateProvider.get()
        activity.router = injectLauncherActivityRedundantAccess5
        val injectLauncherActivityRedundantAccess6 = appComponent.analyticsSdk.get()
        val injectLauncherActivityRedundantAccess7 = appComponent.keyValueStorage.get()
        // FirstLaunchTracker takes the analytics SDK and the key-value storage, in that order.
        val injectLauncherActivityRedundantInstance = FirstLaunchTracker(injectLauncherActivityRedundantAccess6, injectLauncherActivityRedundantAccess7)
        activity.geoVerificationStatusProvider = injectLauncherActivityRedundantInstance
        val injectLauncherActivityRedundantAccess8 = appComponent.launchConfigRepository.get()
        // LaunchConfigLoader wraps the launch config repository, and its result fills
        // googleInAppUpdateManager.
        val injectLauncherActivityRedundantInstance1 = LaunchConfigLoader(injectLauncherActivityRedundantAccess8)
        activity.googleInAppUpdateManager = injectLauncherActivityRedundantInstance1
        val injectLauncherActivityRedundantAccess9 = appComponent.permissionManager.get()
        // StartupPermissionChecker wraps permissionManager, and its result fills shortcutManager.
        val injectLauncherActivityRedundantInstance2 = StartupPermissionChecker(injectLauncherActivityRedundantAccess9)
        activity.shortcutManager = injectLauncherActivityRedundantInstance2
        val injectLauncherActivityRedundantInstance3 = AppComponent.analyticsSdkOf(appComponent)
        activity.geoStateStorageManager = injectLauncherActivityRedundantInstance3
        val injectLauncherActivityRedundantAccess10 = appComponent.launcherConfigProvider.get()
        activity.trackingStorage = injectLauncherActivityRedundantAccess10
        val injectLauncherActivityRedundantAccess11 = appComponent.geoStateStorage.get()
        val injectLauncherActivityRedundantAccess15 = appComponent.stateChangeRepository.get()
        val injectLauncherActivityRedundantAccess13 = appComponent.verticalProvider.get()
        val injectLauncherActivityRedundantAccess12 = appComponent.verticalNavigator.get()
        val injectLauncherActivityRedundantAccess16 = appComponent.appStateRepository.get()
        val injectLauncherActivityRedundantAccess18 = appComponent.geoRestrictionChecker.get()
        val injectLauncherActivityRedundantAccess17 = appComponent.stateChangeTracker.get()
        val injectLauncherActivityRedundantAccess14 = appComponent.verticalSessionManager.get()
        // The local suffixes don't follow argument position. The constructor receives
        // geoStateStorage, stateChangeRepository, verticalProvider, verticalNavigator,
        // appStateRepository, geoRestrictionChecker, stateChangeTracker and verticalSessionManager
        // in that order, so reorder by role and not by number.
        val injectLauncherActivityRedundantInstance4 = StateChangeHandler(injectLauncherActivityRedundantAccess11, injectLauncherActivityRedundantAccess15, injectLauncherActivityRedundantAccess13, injectLauncherActivityRedundantAccess12, injectLauncherActivityRedundantAccess16, injectLauncherActivityRedundantAccess18, injectLauncherActivityRedundantAccess17, injectLauncherActivityRedundantAccess14)
        activity.stateChangeHandler = injectLauncherActivityRedundantInstance4
        // Reads its four dependencies from the providers again instead of reusing the locals
        // fetched for StateChangeHandler.
        val injectLauncherActivityRedundantInstance6 = OnBoardingGalroZaHandler(appComponent.geoStateStorage.get(), appComponent.onBoardingRepository.get(), appComponent.verticalProvider.get(), appComponent.verticalNavigator.get())
        activity.galroZaHandler = injectLauncherActivityRedundantInstance6
        val verticalConfigurationProviderRedundantInstance = appComponent.verticalProvider.get()
        activity.verticalProvider = verticalConfigurationProviderRedundantInstance
        val deepLinkRouterRedundantInstance = AppComponent.createDeepLinkRouter(appComponent)
        activity.logoProvider = deepLinkRouterRedundantInstance
        // ActivitySelectionHandler gets a new ActivityIntentFactory along with analytics,
        // verticalProvider and the activity selection repository.
        val injectLauncherActivityRedundantInstance7 = ActivitySelectionHandler(appComponent.analyticsSdk.get(), ActivityIntentFactory(), appComponent.verticalProvider.get(), appComponent.activitySelectionRepository.get())
        activity.activitySelectionHandler = injectLauncherActivityRedundantInstance7
        val injectLauncherActivityRedundantInstance8 = appComponent.launcherStartupManager.get()
        activity.maintenanceConfigProvider = injectLauncherActivityRedundantInstance8
    }

    /**
     * Fills the five base fields, then assembles the web view client provider. Its parts are a
     * micro-app JS factory, a pair of URL override handlers, the resolver, a cookie manager and
     * the help URL provider. The method separately builds a FileDownloadManagerImpl. urlUtils is
     * read four times, and microAppDataProvider, geoStateStorage and permissionManager three times
     * each; every read is its own get().
     */
    override fun injectWebViewActivity(activity: WebViewActivity) {
        val injectWebViewActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectWebViewActivityRedundantAccess
        val componentManagerRedundantInstance = appComponent.componentManager.get()
        activity.eventHandler = componentManagerRedundantInstance
        val componentLockRedundantInstance = appComponent.componentLock.get()
        activity.onTimeOutProvider = componentLockRedundantInstance
        val injectedRedundantInstance = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectedRedundantInstance
        val sdkRedundantInstance = appComponent.analyticsSdk.get()
        activity.sdk = sdkRedundantInstance
        val injectWebViewActivityRedundantAccess2 =  appComponent.microAppDataProvider.get()
        val injectWebViewActivityRedundantAccess3 =  appComponent.microAppJsConfig.get()
        val injectWebViewActivityRedundantAccess4 =  appComponent.appStateRepository.get()
        val injectWebViewActivityRedundantAccess5 =  appComponent.urlUtils.get()
        val injectWebViewActivityRedundantAccess6 =  appComponent.microAppJsHandler.get()
        // The MicroAppJsFactory arguments are positional: JS handler, JS config, an
        // MfeConfigRepository over app state, URL utilities, micro-app data.
        val injectWebViewActivityRedundantAccess7 =  MicroAppJsFactory(injectWebViewActivityRedundantAccess6,injectWebViewActivityRedundantAccess3, MfeConfigRepository(injectWebViewActivityRedundantAccess4),injectWebViewActivityRedundantAccess5,injectWebViewActivityRedundantAccess2)
        // This five-argument handler also gets a MicroAppMapper built over its own urlUtils read.
        val injectWebViewActivityRedundantInstance = MicroAppUrlOverrideHandler(appComponent.geoStateStorage.get(), appComponent.microAppDataProvider.get(), appComponent.urlUtils.get(), appComponent.featureMapper.get(), MicroAppMapper(appComponent.urlUtils.get()))
        val injectWebViewActivityRedundantInstance1 = ExternalUrlOverrideHandler(appComponent.geoStateStorage.get(), appComponent.featureMapper.get())
        // UrlOverrideHandlerFactory takes the five-argument handler first and the two-argument one
        // second.
        val injectWebViewActivityRedundantInstance2 = UrlOverrideHandlerFactory(injectWebViewActivityRedundantInstance, injectWebViewActivityRedundantInstance1)
        val resolverRedundantInstance = appComponent.resolver.get()
        val webViewModule = appComponent.context()
        // CookieManagerModule.create is called three times on the same context: here for the
        // client provider, then for activity.cookieManager, then for the download manager. Each
        // consumer receives the result of its own call.
        val injectWebViewActivityRedundantInstance3 = CookieManagerModule.create(webViewModule)
        val injectWebViewActivityRedundantAccess9 = appComponent.helpUrlProvider.get()
        // The arguments are positional: JS factory, URL handlers, resolver, cookie manager, help
        // URL provider.
        val injectWebViewActivityRedundantInstance4 = WebViewClientProvider(injectWebViewActivityRedundantAccess7,injectWebViewActivityRedundantInstance2, resolverRedundantInstance, injectWebViewActivityRedundantInstance3,injectWebViewActivityRedundantAccess9)
        activity.webViewClientProvider = injectWebViewActivityRedundantInstance4
        val headersProviderRedundantInstance = appComponent.restHeadersProvider.get()
        activity.headersProvider = headersProviderRedundantInstance
        val cookieManagerRedundantInstance = CookieManagerModule.create(webViewModule)
        activity.cookieManager = cookieManagerRedundantInstance
        val webViewDataMapperRedundantInstance = appComponent.webViewDataMapper.get()
        activity.webViewDataMapper = webViewDataMapperRedundantInstance
        // This permissionManager read goes straight into FileDownloadManagerImpl. Two more reads
        // below feed the PermissionHandler and the DetailsProvider.
        val PermissionManagerRedundantInstance = appComponent.permissionManager.get()
        val injectWebViewActivityRedundantAccess11 = CookieManagerModule.create(webViewModule)
        val injectWebViewActivityRedundantAccess12 = appComponent.microAppDataProvider.get()
        val injectWebViewActivityRedundantAccess13 = appComponent.geoStateStorage.get()
        val injectWebViewActivityRedundantInstance6 = PermissionHandler(appComponent.permissionManager.get())
        val injectWebViewActivityRedundantAccess16 = appComponent.permissionManager.get()
        val injectWebViewActivityRedundantAccess14 = appComponent.keyValueStorage.get()
        val injectWebViewActivityRedundantAccess15 = appComponent.appInfoProvider.get()
        // DetailsProvider takes the permission manager, the key-value storage and the app info, in
        // that order.
        val injectWebViewActivityRedundantInstance7 = DetailsProvider(injectWebViewActivityRedundantAccess16, injectWebViewActivityRedundantAccess14, injectWebViewActivityRedundantAccess15)
        // The arguments are positional: permission manager, cookie manager, micro-app data, geo
        // state storage, permission handler, details provider.
        val injectWebViewActivityRedundantInstance8 = FileDownloadManagerImpl(PermissionManagerRedundantInstance, injectWebViewActivityRedundantAccess11, injectWebViewActivityRedundantAccess12, injectWebViewActivityRedundantAccess13, injectWebViewActivityRedundantInstance6, injectWebViewActivityRedundantInstance7)
        activity.fileDownloadManagerImpl = injectWebViewActivityRedundantInstance8
        val injectWebViewActivityRedundantAccess17 = appComponent.urlUtils.get()
        activity.iurlUtils = injectWebViewActivityRedundantAccess17
        val injectWebViewActivityRedundantAccess18 = appComponent.googlePayHandler.get()
        activity.googlePayHandler = injectWebViewActivityRedundantAccess18
    }

    /**
     * Sets only featureNavigator.
     */
    override fun injectDownloadPartnerAppActivity(activity: DownloadPartnerAppActivity) {
        val injectGalroZaActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectGalroZaActivityRedundantAccess
    }

    /**
     * Sets logoProvider from the static deep link router factory, then the five base fields.
     */
    override fun inject(activity: GalroZaActivity) {
        val deepLinkRouterRedundantAccess = AppComponent.createDeepLinkRouter(appComponent)
        activity.logoProvider = deepLinkRouterRedundantAccess
        // BaseActivity's own fields, as every other BaseActivity's injection sets them.
        activity.featureNavigator = appComponent.createNavigationHelper()
        activity.eventHandler = appComponent.componentManager.get()
        activity.onTimeOutProvider = appComponent.componentLock.get()
        activity.observeLoggedInStatusUserCase = appComponent.injected.get()
        activity.sdk = appComponent.analyticsSdk.get()
    }

    /**
     * encryptionManager comes from module instead of appComponent, and the component manager goes
     * into eventHandlerImpl. onTimeOutProvider, observeLoggedInStatusUserCase and sdk are not set
     * here.
     */
    override fun injectLoginActivity(activity: LoginActivity) {
        val injectLoginActivityRedundantAccess = module.fragmentProvider.get()
        activity.encryptionManager = injectLoginActivityRedundantAccess
        val injectGalroZaActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandlerImpl = injectGalroZaActivityRedundantAccess1
        val injectGalroZaActivityRedundantAccess2 = appComponent.createNavigationHelper()
        activity.featureNavigator = injectGalroZaActivityRedundantAccess2
        AppComponent.createDeepLinkRouter(appComponent)
        val featureMapperRedundantAccess2 = appComponent.helpUrlProvider.get()
        activity.helpUrlProvider = featureMapperRedundantAccess2
        val configurationProviderRedundantAccess3 = appComponent.loginConfigProvider.get()
        activity.dateUtils = configurationProviderRedundantAccess3
    }

    /**
     * Sets the five base fields and nothing else, as the OtpSetupWebViewActivity,
     * DevConfigActivity and ExternalDevConfigActivity injections also do.
     */
    override fun injectPopup(activity: DalnoRioPopupActivity) {
        val injectDalnoRioPopupActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectDalnoRioPopupActivityRedundantAccess
        val injectDalnoRioPopupActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectDalnoRioPopupActivityRedundantAccess1
        val injectDalnoRioPopupActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectDalnoRioPopupActivityRedundantAccess2
        val injectDalnoRioPopupActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectDalnoRioPopupActivityRedundantAccess3
        val injectDalnoRioPopupActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectDalnoRioPopupActivityRedundantAccess4
    }

    /**
     * Sets featureMapper, then the five base fields.
     */
    override fun injectOnBoardingActivity(activity: OnBoardingActivity) {
        val featureMapperRedundantAccess2 = appComponent.featureMapper.get()
        activity.featureMapper = featureMapperRedundantAccess2
        val featureNavigatorRedundantAccess2 = appComponent.createNavigationHelper()
        activity.featureNavigator = featureNavigatorRedundantAccess2
        AppComponent.createDeepLinkRouter(appComponent)
        // BaseActivity's own fields, as every other BaseActivity's injection sets them.
        activity.eventHandler = appComponent.componentManager.get()
        activity.onTimeOutProvider = appComponent.componentLock.get()
        activity.observeLoggedInStatusUserCase = appComponent.injected.get()
        activity.sdk = appComponent.analyticsSdk.get()
    }

    /**
     * Sets only featureNavigator, as the registration and cookie consent injections do.
     */
    override fun injectManageCookiesPopupActivity(activity: ManageCookiesPopupActivity) {
        val featureNavigatorRedundantAccess2 = appComponent.createNavigationHelper()
        activity.featureNavigator = featureNavigatorRedundantAccess2
    }

    override fun injectOtpSetupWebViewActivity(activity: OtpSetupWebViewActivity) {
        val injectOtpSetupWebViewActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectOtpSetupWebViewActivityRedundantAccess
        val injectOtpSetupWebViewActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectOtpSetupWebViewActivityRedundantAccess1
        val injectOtpSetupWebViewActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectOtpSetupWebViewActivityRedundantAccess2
        val injectOtpSetupWebViewActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectOtpSetupWebViewActivityRedundantAccess3
        val injectOtpSetupWebViewActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectOtpSetupWebViewActivityRedundantAccess4
    }

    /**
     * The maintenance screen gets only intentUtils, which is filled from geoStateStorage.
     */
    override fun showMaintenance(activity: UnderMaintenanceActivity) {
        val injectShowMaintenanceRedundantAccess = appComponent.geoStateStorage.get()
        activity.intentUtils = injectShowMaintenanceRedundantAccess
    }

    /**
     * Sets the same five base fields as the dev config and account settings screens.
     */
    override fun injectExternalDevConfigActivity(activity: ExternalDevConfigActivity) {
        val injectExternalDevConfigActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectExternalDevConfigActivityRedundantAccess
        val injectExternalDevConfigActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectExternalDevConfigActivityRedundantAccess1
        val injectExternalDevConfigActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectExternalDevConfigActivityRedundantAccess2
        val injectExternalDevConfigActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectExternalDevConfigActivityRedundantAccess3
        val injectExternalDevConfigActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectExternalDevConfigActivityRedundantAccess4
    }

    /**
     * Among the base fields, only featureNavigator is set. Its web view client provider is an
     * IxvoNexDependencies built here from a CookieManagerModule.create result, the resolver and
     * app state.
     */
    override fun injectBallyIxvoNexActivity(activity: BallyIxvoNexActivity) {
        val injectGalroZaActivityRedundantAccess = appComponent.rewardViewModelLazy.get()
        activity.microAppConfigProvider = injectGalroZaActivityRedundantAccess
        val injectGalroZaActivityRedundantAccess1 = appComponent.rewardNavigator.get()
        activity.rewardNavigator = injectGalroZaActivityRedundantAccess1
        val injectGalroZaActivityRedundantAccess2 = appComponent.createNavigationHelper()
        activity.featureNavigator = injectGalroZaActivityRedundantAccess2
        activity.webViewClientProvider = IxvoNexDependencies(CookieManagerModule.create(appComponent.context()), appComponent.resolver.get(), appComponent.appStateRepository.get())
    }

    /** The account settings screen takes the base activity's five fields, as the dev config screen does. */
    override fun injectAccountSettingsActivity(
        activity: com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsActivity) {
        activity.featureNavigator = appComponent.createNavigationHelper()
        activity.eventHandler = appComponent.componentManager.get()
        activity.onTimeOutProvider = appComponent.componentLock.get()
        activity.observeLoggedInStatusUserCase = appComponent.injected.get()
        activity.sdk = appComponent.analyticsSdk.get()
    }

    /**
     * Identical in effect to the ExternalDevConfigActivity injection.
     */
    override fun injectDevConfigActivity(activity: DevConfigActivity) {
        val injectDevConfigActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectDevConfigActivityRedundantAccess
        val injectDevConfigActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectDevConfigActivityRedundantAccess1
        val injectDevConfigActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectDevConfigActivityRedundantAccess2
        val injectDevConfigActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectDevConfigActivityRedundantAccess3
        val injectDevConfigActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectDevConfigActivityRedundantAccess4
    }

    /**
     * Sets featureNavigator, plus logoProvider from AppComponent's static deep link router
     * factory.
     */
    override fun injectStateSelectorActivity(activity: StateSelectorActivity) {
        val injectStateSelectorActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectStateSelectorActivityRedundantAccess
        val injectStateSelectorActivityRedundantAccess1 = AppComponent.createDeepLinkRouter(appComponent)
        activity.logoProvider = injectStateSelectorActivityRedundantAccess1
    }

    /**
     * Sets only featureNavigator.
     */
    override fun injectRegistrationActivity(activity: RegistrationActivity) {
        val featureNavigatorRedundantAccess2 = appComponent.createNavigationHelper()
        activity.featureNavigator = featureNavigatorRedundantAccess2
    }

    override fun injectCookieConsentPopupActivity(activity: CookieConsentPopupActivity) {
        val featureNavigatorRedundantAccess2 = appComponent.createNavigationHelper()
        activity.featureNavigator = featureNavigatorRedundantAccess2
    }

    /**
     * Sets the five base fields plus vertical selection, vertical init state, logo and app
     * configuration. Unlike the sports and casino screens, it does not go through
     * injectVerticalBase and gets no SoldaVanEventHandler.
     */
    override fun injectVerticalSwitcherActivity(activity: VerticalSwitcherActivity) {
        val injectCasinoActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectCasinoActivityRedundantAccess
        val injectCasinoActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectCasinoActivityRedundantAccess1
        val injectCasinoActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectCasinoActivityRedundantAccess2
        val injectCasinoActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectCasinoActivityRedundantAccess3
        val injectCasinoActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectCasinoActivityRedundantAccess4
        activity.verticalProvider = appComponent.verticalProvider.get()
        activity.verticalInitStateProvider = appComponent.verticalInitStateProvider.get()
        val injectCasinoActivityRedundantInstance1 = AppComponent.createDeepLinkRouter(appComponent)
        activity.logoProvider = injectCasinoActivityRedundantInstance1
        val injectOnBoardingRedundantInstance14 = appComponent.appConfigProvider.get()
        activity.configurationProvider = injectOnBoardingRedundantInstance14
    }

    /**
     * Mirrors the Sports injection, but gets casinoConfigProvider where Sports gets
     * sportsConfigProvider, and shares the same SoldaVanEventHandler.
     */
    override fun injectCasinoActivity(activity: CasinoActivity) {
        val injectCasinoActivityRedundantAccess = appComponent.createNavigationHelper()
        activity.featureNavigator = injectCasinoActivityRedundantAccess
        val injectCasinoActivityRedundantAccess1 = appComponent.componentManager.get()
        activity.eventHandler = injectCasinoActivityRedundantAccess1
        val injectCasinoActivityRedundantAccess2 = appComponent.componentLock.get()
        activity.onTimeOutProvider = injectCasinoActivityRedundantAccess2
        val injectCasinoActivityRedundantAccess3 = appComponent.injected.get()
        activity.observeLoggedInStatusUserCase = injectCasinoActivityRedundantAccess3
        val injectCasinoActivityRedundantAccess4 = appComponent.analyticsSdk.get()
        activity.sdk = injectCasinoActivityRedundantAccess4
        val injectCasinoActivityRedundantAccess6 = appComponent.verticalStateObserver.get()
        activity.accountUiSetter = injectCasinoActivityRedundantAccess6
        // The same memoized instance the sports injection receives.
        activity.soldaVanEventHandler = lazyFeatureProvider.get()
        val injectCasinoActivityRedundantAccess7 = appComponent.inAppMessageManager.get()
        activity.dialogHandler = injectCasinoActivityRedundantAccess7
        val injectCasinoActivityRedundantAccess8 = BackPressHandler()
        activity.navigationHandler = injectCasinoActivityRedundantAccess8
        val injectCasinoActivityRedundantAccess9 = AppComponent.createDeepLinkRouter(appComponent)
        activity.logoProvider = injectCasinoActivityRedundantAccess9
        val injectCasinoActivityRedundantAccess5 = appComponent.serviceConfigProvider.get()
        val injectRatingPopUpRedundantInstance11 = appComponent.appConfigProvider.get()
        val injectCasinoActivityRedundantInstance4 = ServiceUrlBuilder(injectCasinoActivityRedundantAccess5,injectRatingPopUpRedundantInstance11)
        activity.configurableBannerUrlProvider = injectCasinoActivityRedundantInstance4
        val injectCasinoActivityRedundantAccess10 = appComponent.behaviorTrackerHandler.get()
        activity.behaviorTrackerHandler = injectCasinoActivityRedundantAccess10
        // A separate RatingPopupController from the one the sports screen gets.
        val injectRatingPopUpRedundantInstance = buildReviewHelper()
        activity.showRatingPopUpUseCase = injectRatingPopUpRedundantInstance
        val injectCasinoActivityRedundantAccess11 = appComponent.createSessionDataStore()
        activity.geoFencingStorageManager = injectCasinoActivityRedundantAccess11
        // As in the sports injection, the geofencing manager wraps a store from a separate
        // createSessionDataStore call.
        val injectCasinoActivityRedundantAccess13 = appComponent.createSessionDataStore()
        val injectCasinoActivityRedundantInstance5= LocationSessionHandler(injectCasinoActivityRedundantAccess13)
        activity.geofencingManager = injectCasinoActivityRedundantInstance5
        val injectCasinoActivityRedundantAccess14 = appComponent.verticalDeepLinkHandler.get()
        activity.deepLinkHandler = injectCasinoActivityRedundantAccess14
        val injectRatingPopUpRedundantInstance1 = appComponent.casinoConfigProvider.get()
        val injectRatingPopUpRedundantInstance2 = appComponent.sessionTimerManager.get()
        activity.sessionTracker = injectRatingPopUpRedundantInstance2
        val injectRatingPopUpRedundantInstance3 = appComponent.verticalInitStateProvider.get()
        activity.verticalInitStateProvider = injectRatingPopUpRedundantInstance3
        // The base's fields that no line above sets, as its Hilt base set them.
        injectVerticalBase(activity)
        // The casino screen also gets a SportsBadgeManager, built from the same three providers as
        // for the sports screen.
        activity.sportsBadgeUseCase = SportsBadgeManager(appComponent.analyticsSdk.get(), appComponent.positionGameUrlSourceProvider.get(), appComponent.appStateRepository.get())
        activity.casinoNavigationConnector = appComponent.casinoNavigationApiProvider.get()
        // Kotlin's as cast is checked at run time. It throws ClassCastException during injection
        // if the provider's value is not an ExternalScreenNavigationProxy.
        activity.externalScreenNavigationProxy = appComponent.externalScreenNavigationApiProvider.get() as ExternalScreenNavigationProxy
    }
}
