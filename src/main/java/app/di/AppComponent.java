package app.di;

import android.content.Context;
import app.config.AndroidVersionCheck;
import app.config.VersionCheck;
import app.environment.EnvironmentProvider;
import com.velnedex.ballybet.features.utils.utils.UrlHelper;
import app.environment.EnvironmentRepository;
import app.cdn.CdnEnvironment;
import app.firebase.FirebaseCdnUrlProvider;
import app.network.HttpService;
import app.network3.RetrofitProvider;
import app.remoteconfig.RemoteConfigSource;
import app.remoteconfig.RemoteConfigWrapper;
import app.storage2.VerticalPreferenceStore;
import preferences.VerticalPreferenceSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.velnedex.ballybet.features.configuration.firebase.data.repositories.FirebaseCdnUrlRepository;
import config.firebase.FirebaseValuesProvider;
import okhttp3.OkHttpClient;
import android.content.res.Resources;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.flags.AppConfigurationImpl;
import app.flags.FlagStateHolder;
import app.storage2.VerticalTypeProvider;
import app.util.AndroidNavigator;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable;
import com.velnedex.ballybet.features.onboarding.managers.GalroZaObservable;
import config.GeoStateRepositoryImpl;
import events.EventBusImpl;
import events.EventHandler;
import flags.FlagStateSource;
import utils.IntentUtils;
import preferences.VerticalTypeSource;
import app.common.model.AppConfigurationProvider;
import install.referrer.TrackingStorage;
import analytics.AnalyticsModule;
import api.ApiClientModule;
import api.ApiModule;
import app.measurement.MeasurementConfigProvider;
import cache.CacheModule;
import com.velnedex.ballybet.application.MainApplication;
import consent.ConsentModule;
import core.ClockModule;
import core.StringFormatter;
import core.WorkModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import data.DataModule;
import image.ImageModule;
import app.core.offline.CoreOfflineFeatures2Kt;
import app.features.CoreFeatureFlagsKt;
import app.features2.FeatureFlags;
import app.storage.KeyValueStorage;
import app.storage.SerializingCache;
import account.features.AccountFeatureDefaultsKt;
import geolocation.FeatureConfigsKt;
import java.util.Arrays;
import java.util.Collections;
import sdk.Sdk;
import serialization.ByteEncoder;
import serialization.ObjectSerializer;
import symezo.config.SymeZoConfigKt;
import locale.CurrencyModule;
import locale.LocaleModule;
import network.NetworkInterceptorModule;
import network.NetworkModule;
import permission.PermissionModule;
import routing.RouterModule;
import scheduling.SchedulerModule;
import services.ServiceModule;
import storage.SessionModule;
import storage.StorageModule;
import tracking.TrackingModule;

/**
 * The singleton component (also read as SingletonComponentImpl): built once by BaseApplication from its modules,
 * it holds the app-wide objects and serves Hilt's entry points on the application.
 */
public final class AppComponent extends BaseInjectorContract {

  /** The application context, read through the context module. */
  public final ApplicationContextModule contextHolder;

  public AppComponent(DataModule dataModule, StringFormatter stringFormatter, ApplicationContextModule contextModule,
      MeasurementConfigProvider measurementConfigProvider, ApiModule apiModule,
      MeasurementConfigProvider measurementConfigProvider2, NetworkModule networkModule, StorageModule storageModule,
      SessionModule sessionModule, ImageModule imageModule, RouterModule routerModule, LocaleModule localeModule,
      CurrencyModule currencyModule, NetworkInterceptorModule networkInterceptorModule, SessionModule sessionModule2,
      ClockModule clockModule, TrackingModule trackingModule, ApiClientModule apiClientModule,
      AnalyticsModule analyticsModule, CacheModule cacheModule, SchedulerModule schedulerModule, WorkModule workModule,
      ServiceModule serviceModule, PermissionModule permissionModule, ConsentModule consentModule) {
    this.contextHolder = contextModule;
    this.keyValueStorageProvider = ProviderFactory.createProvider(this, 0);
    this.sdkProvider = ProviderFactory.createProvider(this, 1);
    this.eventHandlerProvider = ProviderFactory.createProvider(this, 2);
    this.flagStateSourceProvider = ProviderFactory.createProvider(this, 3);
    this.intentUtilsProvider = ProviderFactory.createProvider(this, 4);
    this.verticalTypeSourceProvider = ProviderFactory.createProvider(this, 5);
    this.contextProvider = ProviderFactory.createProvider(this, 6);
    this.trackingStorageProvider = ProviderFactory.createProvider(this, 7);
    this.processLifecycleProvider = ProviderFactory.createProvider(this, 8);
    this.lifecycleOwnerProvider = ProviderFactory.createProvider(this, 9);
    this.stateChangeObservableProvider = ProviderFactory.createProvider(this, 10);
    this.galroZaObservableProvider = ProviderFactory.createProvider(this, 11);
    this.appUpdateManagerProvider = ProviderFactory.createProvider(this, 12);
    this.appConfigurationProvider = ProviderFactory.createProvider(this, 13);
    this.verticalPreferenceSourceProvider = ProviderFactory.createProvider(this, 14);
    this.remoteConfigProvider = ProviderFactory.createProvider(this, 15);
    this.firebaseCdnProvider = ProviderFactory.createProvider(this, 16);
    this.environmentProvider = ProviderFactory.createProvider(this, 17);
    this.httpServiceProvider = ProviderFactory.createProvider(this, 18);
    this.urlUtilsProvider = ProviderFactory.createProvider(this, 19);
    this.versionCheckProvider = ProviderFactory.createProvider(this, 20);
    this.keyValueStorage = keyValueStorageProvider;
    this.analyticsSdk = sdkProvider;
    this.componentManager = eventHandlerProvider;
    this.componentLock = flagStateSourceProvider;
    this.geoStateStorage = intentUtilsProvider;
    this.verticalProvider = verticalTypeSourceProvider;
    this.permissionManager = contextProvider;
    this.launcherConfigProvider = trackingStorageProvider;
    this.soldaVanStateProvider = processLifecycleProvider;
    this.verticalNavigator = lifecycleOwnerProvider;
    this.stateChangeRepository = stateChangeObservableProvider;
    this.onBoardingRepository = galroZaObservableProvider;
    this.stateChangeTracker = resourcesProvider;
    this.launchConfigRepository = appUpdateManagerProvider;
    this.appConfigProvider = appConfigurationProvider;
    this.verticalInitStateProvider = verticalPreferenceSourceProvider;
    this.serviceConfigProvider = environmentProvider;
    this.notificationSettingsProvider = versionCheckProvider;
  }

  /** The application context. */
  public final Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
  }

  @Override
  public final void inject(MainApplication app) {
  }

  /** The app's stored values: serialized objects in one preferences file. */
  public final Provider<KeyValueStorage> keyValueStorageProvider;

  /** The app's feature sets, each with its default flags. */
  public final Provider<Sdk> sdkProvider;

  /** The app's event bus. */
  public final Provider<EventHandler> eventHandlerProvider;

  /** The time-out flag the screens watch. */
  public final Provider<FlagStateSource> flagStateSourceProvider;

  /** Opens links and restarts the app. */
  public final Provider<IntentUtils> intentUtilsProvider;

  /** The chosen vertical, kept in the app's storage. */
  public final Provider<VerticalTypeSource> verticalTypeSourceProvider;

  /** The application context. */
  public final Provider<Context> contextProvider;

  /** Install and activity tracking values. */
  public final Provider<TrackingStorage> trackingStorageProvider;

  /** The process's lifecycle: app-wide work runs while the app lives. */
  public final Provider<LifecycleOwner> processLifecycleProvider;

  /** The process's coroutine scope. */
  public final Provider<LifecycleCoroutineScope> lifecycleOwnerProvider;

  /** Publishes the state the player changes to. */
  public final Provider<StateChangeObservable> stateChangeObservableProvider;

  /** Publishes the vertical the player picks while onboarding. */
  public final Provider<GalroZaObservable> galroZaObservableProvider;

  /** Play's in-app update manager. */
  public final Provider<AppUpdateManager> appUpdateManagerProvider;

  /** The app's build and version values. */
  public final Provider<AppConfigurationProvider> appConfigurationProvider;

  /** Which verticals the player has opened, kept in the app's storage. */
  public final Provider<VerticalPreferenceSource> verticalPreferenceSourceProvider;

  /** Firebase Remote Config, with no local defaults (the tree names none). */
  public final Provider<RemoteConfigSource> remoteConfigProvider;

  /** The CDN addresses Remote Config gives. */
  public final Provider<FirebaseCdnUrlProvider> firebaseCdnProvider;

  /** The backend's HTTP service, on the stored environment's API address. */
  public Provider<HttpService> httpServiceProvider;

  /** Builds and checks the app's URLs. */
  public Provider<urlutils.UrlUtils> urlUtilsProvider;

  /** Which Android features the device's version has. */
  public final Provider<VersionCheck> versionCheckProvider;

  /**
   * Read by the SDK's services and the network client (see below), each from the tree's implementation of its type; a
   * field left unbuilt names what it lacks.
   */
  /** The growl's settings, from the site's sports badge configuration until the player dismisses it. */
  public Provider<growlmanager.BelneRioManager> belneRioManagerProvider =
      DoubleCheck.provider(() -> new growlmanager.BelneRioManager(self().configRepositoryProvider.get()));
  public Provider<headers.HeadersProvider> restHeadersProvider = DoubleCheck.provider(() -> new app.flags.HeaderProviderImpl(
      new app.flags.WebSettingsHolder(new android.webkit.WebView(context()).getSettings()), new contracts.DeeplinkPathProvider() {},
      self().appConfigurationProvider.get(), new app.flags.DeviceDetailsImpl(), (app.session.MemberSessionStore) self().loginStorageProvider.get()));
  /** HeaderParser has no members: NetworkRequestFactoryImpl only holds it. */
  public Provider<parser.HeaderParser> headerParserProvider = DoubleCheck.provider(() -> new parser.HeaderParser() {});
  /** Failed API calls go to the app's error log (Crashlytics needs firebase-sessions, which this build's class path lacks). */
  public Provider<reporting.NetworkErrorReporter> networkErrorReporterProvider = DoubleCheck.provider(
      () -> e -> logging.Logger.INSTANCE.e(e));
  public Provider<app.network2.ApiService> apiServiceProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.network.NetworkApiImpl(self().networkClientProvider.get(), self().networkErrorReporterProvider.get()));
  /** The casino's requests for screens outside it (the proxy the casino activity hands its navigation listener). */
  public Provider<navigation.ExternalScreenNavigationApi> externalScreenNavigationApiProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.featurenavigator.ExternalScreenNavigationProxy(self().remoteFeatureConfigurationProvider.get()));
  public Provider<app.config5.SessionApi> sessionApiProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.session.SessionApiImpl(self().fetchBalanceProvider.get(), self().observeLoggedInStatusProvider.get(),
          self().observeSessionDataProvider.get(), self().lifecycleOwnerProvider.get(), self().logoutUseCaseProvider.get(), self().eventHandlerProvider.get()));
  /** The SDK's storage: values for this run in memory, lasting ones in the app's storage. */
  public Provider<storage.StorageApi> storageApiProvider = DoubleCheck.provider(() -> new storage.StorageApiImpl(self().keyValueStorageProvider.get()));
  public Provider<security.SecurityApi> securityApiProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.security.SecurityApiImpl(new com.velnedex.ballybet.features.location_handler.GeoFencingTranslationManager(
          new com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider(self().contextProvider.get()),
          new app.geolocation.GeoFencingChecker(geoFencingStorage()), self().lifecycleOwnerProvider.get(),
          new config.LinkGroupsMapper(self().configRepositoryProvider.get())), self().lifecycleOwnerProvider.get()));
  /** The device's screen and type. */
  public Provider<app.device.DeviceInfoApi> deviceInfoApiProvider = DoubleCheck.provider(() -> new app.device2.DeviceInfoImpl(context()));
  public Provider<app.xmpp4.XmppActionsApi> xmppActionsApiProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.websocket.XmppActionsApiImpl(self().lifecycleOwnerProvider.get(), self().eventHandlerProvider.get()));
  /** The casino's URLs and site values, from the active environment. */
  public Provider<app.config.provider.CasinoUrlApi> casinoUrlApiProvider = DoubleCheck.provider(() -> new app.config.provider.CasinoUrlApiImpl(
      self().environmentProvider.get(), self().appConfigurationProvider.get(), self().urlUtilsProvider.get()));
  /** The web pages' user agent, from the app's headers. */
  public Provider<headers.HeadersApi> headersApiProvider = DoubleCheck.provider(() -> new headers.HeadersApiImpl(self().restHeadersProvider.get()));
  /** The web pages' cookies, shared with the app's cookie jar. */
  public Provider<web.cookies.CookiesApi> cookiesApiProvider = DoubleCheck.provider(
      () -> new web.cookies.CookiesApiImpl(self().cookieApi.get(), self().cookieManagerProvider.get()));
  public Provider<routing.RoutingApi> routingApiProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.routing.RoutingApiImpl(self().routeRuleOrchestratorProvider.get()));
  /** The routes' rules, each checked by the tree's checker of its requirement. */
  public Provider<com.velnedex.ballybet.routing.RouteRuleOrchestrator> routeRuleOrchestratorProvider = DoubleCheck.provider(() -> {
    com.velnedex.ballybet.routing.RouteRuleOrchestrator orchestrator = new com.velnedex.ballybet.routing.RouteRuleOrchestrator();
    java.util.Collections.addAll(orchestrator.getRules(), new app.routing.LoggedInGuard(self().loginStorageProvider.get()),
        new app.geo.GeoVerificationCheck(self().sdkProvider.get(), self().keyValueStorageProvider.get()),
        new app.geo.GeoComplyCheck(self().sdkProvider.get(), self().keyValueStorageProvider.get()),
        new app.routing.AgeVerificationGuard(self().loginStorageProvider.get(), self().sdkProvider.get()),
        new app.routing.MarketingSuppressionGuard(self().observeSessionDataProvider.get()),
        new routing.vault.VaultFeatureRouteRequirement(self().remoteFeatureConfigurationProvider.get()));
    return orchestrator;
  });
  /** The casino's switches from the remote feature flags, its site and locale from the environment. */
  public Provider<config.CasinoConfigApi> casinoConfigApiProvider = DoubleCheck.provider(() -> new config.CasinoConfigApiImpl(
      self().appConfigurationProvider.get(), self().environmentProvider.get(), self().remoteFeatureConfigurationProvider.get()));
  public Provider<events.EventsApi> eventsApiProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.events.GeneralEventsApiImpl(self().lifecycleOwnerProvider.get(), self().eventHandlerProvider.get()));
  /** The lobby's footer: the presenter over the configuration's footer content, clicks tracked and opened in the web view. */
  public Provider<com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider> footerComponentProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider(new footer.FooterPresenter(
          self().configRepositoryProvider.get(),
          new com.velnedex.ballybet.ui.features.casino.footer.FooterBehaviorTracker(self().behaviorTrackerHandlerProvider.get()),
          self().environmentProvider.get(),
          (com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl) self().featureNavigatorProvider.get(),
          self().urlUtilsProvider.get())));
  public Provider<tracking.BehaviorTracker> behaviorTrackerProvider = DoubleCheck.provider(
      () -> new tracking.behavior.BehaviorEventTracker(self().behaviorTrackerHandlerProvider.get()));
  /** A finished game refreshes the member's reward points. */
  public Provider<rewards.BallyRewardsApi> ballyRewardsApiProvider = DoubleCheck.provider(
      () -> new rewards.BallyRewardsApiImpl(self().rewardsUseCaseProvider.get()));
  public Provider<currency.CurrencyApi> currencyApiProvider = DoubleCheck.provider(
      () -> new app.currency.CurrencyProvider(self().configRepositoryProvider.get()));
  public Provider<font.FontNameProvider> fontNameProvider = DoubleCheck.provider(
      () -> new app.font.VentureFontNameProvider(self().configRepositoryProvider.get()));
  /** The slot limit menu and endpoints from the session reminder config. */
  public Provider<slotlimit.SlotLimitMenuOptionsApi> slotLimitMenuOptionsApiProvider = DoubleCheck.provider(
      () -> new slotlimit.SlotLimitMenuOptionsApiImpl(self().configRepositoryProvider.get()));
  public Provider<reminder.CasinoSessionReminderApi> casinoSessionReminderApiProvider = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.casino.casinosessionreminder.CasinoDalnoRioApiImpl(self().gameEventStatusProvider.get(),
          new qc.DalnoRioDismissedStateProvider()));
  /** The remote search settings from the site's search config. */
  public Provider<search.RemoteSearchConfigApi> remoteSearchConfigApiProvider = DoubleCheck.provider(
      () -> new search.RemoteSearchConfigApiImpl(self().configRepositoryProvider.get()));

  // The names ActivityInjectorComponent and PushServiceInjector read: the same providers as above.
  public final Provider<KeyValueStorage> keyValueStorage;
  public final Provider<Sdk> analyticsSdk;
  public final Provider<EventHandler> componentManager;
  public final Provider<FlagStateSource> componentLock;
  public final Provider<IntentUtils> geoStateStorage;
  public final Provider<VerticalTypeSource> verticalProvider;
  public final Provider<Context> permissionManager;
  public final Provider<TrackingStorage> launcherConfigProvider;
  public final Provider<LifecycleOwner> soldaVanStateProvider;
  public final Provider<LifecycleCoroutineScope> verticalNavigator;
  public final Provider<StateChangeObservable> stateChangeRepository;
  public final Provider<GalroZaObservable> onBoardingRepository;
  public final Provider<Resources> stateChangeTracker;
  public final Provider<AppUpdateManager> launchConfigRepository;
  public final Provider<AppConfigurationProvider> appConfigProvider;
  public final Provider<VerticalPreferenceSource> verticalInitStateProvider;
  public final Provider<EnvironmentProvider> serviceConfigProvider;
  public final Provider<VersionCheck> notificationSettingsProvider;

  /** The selected state, kept in the app's storage. */
  public static GeoStateRepositoryImpl analyticsSdkOf(AppComponent component) {
    return new GeoStateRepositoryImpl(component.keyValueStorageProvider.get());
  }

  /** Builds each singleton by its id; ProviderFactory wraps it so each is built once. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      AppComponent c = component;
      switch (id) {
        case 0: return (T) new SerializingCache(new keyvalue.KeyValueStorage(c.context().getSharedPreferences(
            c.context().getPackageName() + "_storage", Context.MODE_PRIVATE)), new ObjectSerializer(), new ByteEncoder());
        case 1: return (T) new Sdk(Arrays.asList(CoreFeatureFlagsKt.getCORE_CONFIG(), CoreOfflineFeatures2Kt.getCoreOfflineConfig(),
            FeatureConfigsKt.getGeolocationConfig(), FeatureFlags.INSTANCE.getAPP_CONFIG(),
            AccountFeatureDefaultsKt.getAccountFeatureGroup(), SymeZoConfigKt.getConfig(),
            com.velnedex.ballybet.features.network.configuration.NetworkFeatureConfigKt.getNetworkConfig(),
            app.location.config.LocationHandlerConfig.defaultConfig, app.googlepay.config.GooglePayConfig.googlePayFeature));
        case 2: return (T) new EventBusImpl();
        case 3: return (T) new FlagStateHolder();
        case 4: return (T) new AndroidNavigator(c.context());
        case 5: return (T) new VerticalTypeProvider(c.keyValueStorageProvider.get(), c.keyValueStorageProvider.get(), c.sdkProvider.get());
        case 6: return (T) c.context();
        case 7: return (T) new TrackingStorage(c.keyValueStorageProvider.get());
        case 8: return (T) ProcessLifecycleOwner.get();
        case 9: return (T) LifecycleOwnerKt.getLifecycleScope(c.processLifecycleProvider.get());
        case 10: return (T) new StateChangeObservable(c.lifecycleOwnerProvider.get());
        case 11: return (T) new GalroZaObservable(c.lifecycleOwnerProvider.get());
        case 12: return (T) AppUpdateManagerFactory.create(c.context());
        case 13: return (T) new AppConfigurationImpl(c.verticalTypeSourceProvider.get(), c.context(), c.sdkProvider.get());
        case 14: return (T) new VerticalPreferenceStore(c.keyValueStorageProvider.get());
        case 15: return (T) new RemoteConfigWrapper(FirebaseRemoteConfig.getInstance(), new FirebaseRemoteConfigSettings.Builder().build(),
            Collections::emptyMap, c.processLifecycleProvider.get());
        case 16: return (T) new FirebaseValuesProvider(new FirebaseCdnUrlRepository(c.remoteConfigProvider.get(), c.jsonParserProvider.get(),
            c.processLifecycleProvider.get()));
        case 17: return (T) new EnvironmentRepository(c.keyValueStorageProvider.get(), new CdnEnvironment(c.firebaseCdnProvider.get()),
            c.appConfigurationProvider.get());
        // The API's client keeps the session's cookies (the login's SESSION-ID) in the app's cookie jar.
        case 18: return (T) new RetrofitProvider(new OkHttpClient.Builder().cookieJar((okhttp3.CookieJar) c.cookieApi.get()).build(),
            c.jsonParserProvider.get(), c.environmentProvider.get()).getModel()
            .create(HttpService.class);
        case 19: return (T) new UrlHelper(c.context());
        case 20: return (T) new AndroidVersionCheck();
        default: throw new AssertionError(id);
      }
    }
  }

    // Read by ViewModelComponent: helper divm adds its fields below this line.

  /** The application's resources, read from the application context. */
  public final dagger.internal.Provider<android.content.res.Resources> resourcesProvider = () -> context().getResources();

  /** The app's one Gson (the parsers in the tree build theirs as a plain GsonBuilder().create()). */
  public final dagger.internal.Provider<com.google.gson.Gson> jsonParserProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.google.gson.GsonBuilder().create());

  /** The casino's analytics tracker, which reports through the SDK's tracking handler. */
  public final dagger.internal.Provider<app.casino.analytics.CasinoTrackerHandlerProvider> casinoTrackerHandlerProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.casino.analytics.CasinoEventTracker(this.sdkServicesProvider.get()));

  /** The casino configuration (the growl/BelneRio settings), one instance that the SDK also holds. */
  public final dagger.internal.Provider<growl.CasinoConfig> casinoConfigProvider =
      dagger.internal.DoubleCheck.provider(() -> new belnerio.BelneRioAdapter(this.belneRioManagerProvider.get()));

  /** The app's network client: Retrofit requests on the environment's URLs with the app's headers. */
  public final dagger.internal.Provider<app.query.NetworkClient> networkClientProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.features.network.retrofit.NetworkRequestFactoryImpl(
          this.httpServiceProvider.get(), this.restHeadersProvider.get(), this.jsonParserProvider.get(), this.environmentProvider.get(),
          this.headerParserProvider.get(), this.urlUtilsProvider.get(), this.networkErrorReporterProvider.get()));

  /** The shared SDK: every API the casino's screens reach, in SdkServices' own order. */
  public final dagger.internal.Provider<app.sdk.SdkServices> sdkServicesProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk.SdkServices(this.apiServiceProvider.get(), this.externalScreenNavigationApiProvider.get(),
          this.sessionApiProvider.get(), this.storageApiProvider.get(), this.securityApiProvider.get(), this.deviceInfoApiProvider.get(),
          this.xmppActionsApiProvider.get(), context(), this.casinoUrlApiProvider.get(), this.headersApiProvider.get(), this.cookiesApiProvider.get(),
          this.routingApiProvider.get(), this.casinoConfigApiProvider.get(), this.eventsApiProvider.get(), this.footerComponentProvider.get(),
          this.behaviorTrackerProvider.get(), this.ballyRewardsApiProvider.get(), this.currencyApiProvider.get(), this.fontNameProvider.get(),
          this.slotLimitMenuOptionsApiProvider.get(), this.casinoConfigProvider.get(), this.casinoSessionReminderApiProvider.get(),
          this.remoteSearchConfigApiProvider.get()));

  /** The environment the app talks to (no implementation of EnvironmentProvider is in the tree yet). */
  public dagger.internal.Provider<app.environment.EnvironmentProvider> environmentProvider;

  /** The player's stored login: tokens and member flags, and the member's cached session values, in the app's storage. */
  public final dagger.internal.Provider<storage.LoginStorage> loginStorageProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.session.MemberSessionStore(self().keyValueStorageProvider.get(), self().keyValueStorageProvider.get()));

  // ViewModelComponent's providers, accountApiProvider to getGameInfoProvider, and its static builders (helper vma).

  /** This component, for the providers below: they run after the constructor has set its fields. */
  private AppComponent self() {
    return this;
  }

  /** The bot-protection tokens for the configured endpoints (the Protection SDK is a stand-in: no token server). */
  public final dagger.internal.Provider<app.botprotection.AdvancedBotProtectionHandler> accountApiProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.protection.AdvancedBotProtectionHandlerImpl(self().environmentProvider.get(), context()));

  /** Routes the micro front ends' actions onto the action and navigation buses. */
  public final dagger.internal.Provider<mfe.MfeRouter> actionDispatcherProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.mfe.routing.MfeEventRouter(self().noPayloadActionProvider.get(), self().navigationActionProvider.get()));

  /** XmppActionsViewModel's logout use case: the app's one. */
  public final dagger.internal.Provider<logout.LogoutUseCase> actionSdkInitializerProvider = () -> self().logoutUseCaseProvider.get();

  /** The member's stored login, as the web view's download details read it. */
  public final dagger.internal.Provider<storage.LoginStorage> appInfoProvider = loginStorageProvider;

  /** Cookie preferences and consent cookies, kept per environment in the app's storage. */
  public final dagger.internal.Provider<storage.StorageProvider> appStorageProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.storage2.ConsentCookieStore(self().keyValueStorageProvider.get(), self().environmentProvider.get(),
          this.jsonParserProvider.get()));

  /** The micro front ends' event handler: each bridge action to its use case, the reported balance to the session. */
  public final dagger.internal.Provider<mfe.MfeEventHandler> authEventsProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.common.eventHandler.UnifiedMfeEventHandler(self().logoutUseCaseProvider.get(),
          self().keepAliveUseCaseProvider.get(), self().fetchBalanceProvider.get(), self().rewardsUseCaseProvider.get(),
          self().behaviorTrackerHandlerProvider.get(), self().eventHandlerProvider.get(),
          new balance.SessionBalanceUseCase(new app.sessionflag.SessionFlagWriter(self().progressStateProvider.get()))));

  /** The behaviour tracker: events to Firebase Analytics with the site's, the player's and the vertical's parameters. */
  public final dagger.internal.Provider<behavior.BehaviorTrackerHandler> behaviorTrackerHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.tracking2.UnifiedEventTracker(new app.analytics2.FirebaseEventTracker(new app.tracking2.EventParamsProvider(
          self().verticalTypeSourceProvider.get(), new app.analytics.AnalyticsUserDataProvider(self().environmentProvider.get(),
          self().loginStorageProvider.get(), self().configRepositoryProvider.get())),
          com.google.firebase.analytics.FirebaseAnalytics.getInstance(context()))));

  /** The player's odds format, in the app's storage. */
  public final dagger.internal.Provider<settings.odds.BetSettingsManager> betSettingsManagerProvider =
      dagger.internal.DoubleCheck.provider(() -> new settings.odds.StoredBetSettings(self().keyValueStorageProvider.get()));

  /** The bingo XMPP socket, one for the casino shell and the lobby. */
  public final dagger.internal.Provider<bingomanager.BingoXmppManager2> bingoSocketProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.lobby.data.network.bingo.manager.BingoXmppManager(
          new com.velnedex.ballybet.casino.lobby.data.network.bingo.helper.BingoXmppManagerHelper(this.sdkServicesProvider.get(),
              new app.websocket.WebSocketMessageBuilder(this.jsonParserProvider.get())), self().lifecycleOwnerProvider.get()));

  /** The casino shell's hold on the bingo XMPP socket. */
  public final dagger.internal.Provider<app.bingo.BingoTimer> bingoSocketTimerProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.bingo.BingoTimer(self().bingoSocketProvider.get()));

  /** The lobby's bingo streams (over the bingo socket, through BingoXmppDelegate) and daily free games countdown. */
  public final dagger.internal.Provider<app.bingo.BingoTimerAdapter> bingoTimerProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.bingo.BingoTimerAdapter(new com.velnedex.ballybet.casino.lobby.domain.bingo.manager.BingoManager(
          new app.bingo.xmpp.BingoXmppDelegate(new bingoxmpp.BingoXmppManager(self().bingoSocketProvider.get())),
          self().lifecycleOwnerProvider.get(), new bingo.BingoTimeManager(self().lifecycleOwnerProvider.get()), new app.state.BingoManagerHelper()),
          new com.velnedex.ballybet.casino.lobby.domain.dfg.timer.DfgTimer(new app.util2.TimeHelper(), self().lifecycleOwnerProvider.get())));

  /** Reacts to refused bot-protection fingerprints: logs the member out. */
  public final dagger.internal.Provider<botprotection.BotProtectionHandler> botProtectionHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new botprotection.RefusedFingerprintLogout(self().logoutUseCaseProvider.get(), self().lifecycleOwnerProvider.get()));

  /** The casino's side of the navigation connector (the destinations asked for), one for the casino and the app. */
  public final dagger.internal.Provider<com.velnedex.ballybet.casino.shared.presentation.navigation.connector.CasinoNavigationConnector>
      casinoGamesSourceProvider = dagger.internal.DoubleCheck.provider(
          () -> new com.velnedex.ballybet.casino.shared.presentation.navigation.connector.CasinoNavigationConnector(
              self().processLifecycleProvider.get(), new app.navigation5.RouteResolver(this.sdkServicesProvider.get())));

  /** The casino's navigation, as the reward hub reaches it: the adapter over the connector. */
  public final dagger.internal.Provider<casinonavigation.CasinoNavigationApi> casinoNavigationApiProvider =
      dagger.internal.DoubleCheck.provider(() -> new navigation.connector.CasinoNavigationAdapter(this.casinoGamesSourceProvider.get()));

  /** The last XMPP message, XmppActionsViewModel's event flow. */
  public final dagger.internal.Provider<app.sdk2.StringFlowSource> closeActionProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk2.XmppLastMessageProvider(this.sdkServicesProvider.get()));

  /** The site's configuration, fetched from the environment's config files. */
  public final dagger.internal.Provider<app.config.ConfigRepository> configRepositoryProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.core.managers.configuration.AppConfigurationManager(
          self().sdkProvider.get(), this.networkClientProvider.get(),
          new com.velnedex.ballybet.features.configuration.remote.RemoteAppConfigurationSource(self().environmentProvider.get()),
          new com.velnedex.ballybet.core.managers.configuration.FeatureConfigurationManager(self().sdkProvider.get(), self().keyValueStorageProvider.get()),
          self().environmentProvider.get(), new app.update.AppUpdateDependencies(self().appConfigurationProvider.get(),
              new providers.DefaultOsVersionProvider(), self().sdkProvider.get()),
          new com.velnedex.ballybet.features.network.retrofit.interceptor.CachingInterceptor(this.dateUtilsProvider.get(),
              self().keyValueStorageProvider.get())));

  /** The environment's remote flags. */
  public final dagger.internal.Provider<app.config.RemoteFlagChecker> configurationProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.core.managers.configuration.EnvironmentConfigurationManager(self().networkClientProvider.get(),
          self().environmentProvider.get(), self().timeoutSettingsProvider.get(), self().limitTypeProvider.get()));

  /** The content loader the login use case holds and never reads: no class in the tree loads pages for it. */
  public final dagger.internal.Provider<app.state2.ContentLoader> contentLoaderProvider =
      dagger.internal.DoubleCheck.provider(app.state2.EmptyContentLoader::new);

  /** The web views' cookie store. */
  public final dagger.internal.Provider<android.webkit.CookieManager> cookieManagerProvider = android.webkit.CookieManager::getInstance;

  /** The cookie options the manage popup lists: the cookie consent config's, as the member last saved them. */
  public final dagger.internal.Provider<usecase.CookiesOptionsUseCase> cookiesOptionsUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new usecase.CookiesOptionsUseCaseImpl(self().configRepositoryProvider.get(), self().appStorageProvider.get(),
          self().microAppCookieConsentProvider.get()));

  /** Records that the player dismissed the session reminder. */
  public final dagger.internal.Provider<qc.DalnoRioDismissedStateUpdateUseCase> dalnoRioDismissedStateUpdateProvider =
      dagger.internal.DoubleCheck.provider(() -> new qc.DalnoRioDismissedStateUpdateUseCase(new qc.DalnoRioDismissedStateProvider()));

  /** The session reminder: North American, EU or 60-minute, as the remote feature flags choose. */
  public final dagger.internal.Provider<contract.SessionReminderManagerExtendedContract> dalnoRioManagerProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManager(self().remoteFeatureConfigurationProvider.get(),
          new com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManagerNorthAmerica(self().sessionTimeRepositoryProvider.get(), self().lifecycleOwnerProvider.get(),
              self().workManagerProvider.get(), self().configRepositoryProvider.get(), self().observeLoggedInStatusProvider.get(),
              self().gameEventStatusProvider.get()),
          self().dalnoRioManagerEUProvider.get(),
          new com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManager60Minutes(self().sessionTimeRepositoryProvider.get(), self().lifecycleOwnerProvider.get(),
              self().workManagerProvider.get(), self().configRepositoryProvider.get(), self().observeLoggedInStatusProvider.get(),
              self().gameEventStatusProvider.get())));

  /** The session's server time, for the session reminders. */
  public final dagger.internal.Provider<app.dalnorio.SessionTimeRepository> sessionTimeRepositoryProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.libraries.session_reminder.data.SessionServerTimeHandler(self().keyValueStorageProvider.get(),
          self().networkClientProvider.get(), self().timeoutSettingsProvider.get()));

  /** Whether a game event (a game in play) holds the session reminders back. */
  public final dagger.internal.Provider<gameevent.ObserveGameEventStatusUseCase> gameEventStatusProvider =
      dagger.internal.DoubleCheck.provider(gameevent.ObserveGameEventStatusUseCase::new);

  /** WorkManager, which schedules the session reminders. */
  public final dagger.internal.Provider<androidx.work.impl.WorkManagerImpl> workManagerProvider =
      dagger.internal.DoubleCheck.provider(() -> androidx.work.impl.WorkManagerImpl.getInstance(self().context()));

  /** The session reminder popup's timer. */
  public final dagger.internal.Provider<com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioTimer> dalnoRioTimerProvider =
      dagger.internal.DoubleCheck.provider(com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioTimer::new);

  /** Clears the app's data: the app's storage. */
  public final dagger.internal.Provider<storage.StorageClearUseCase> dataCleanerProvider =
      dagger.internal.DoubleCheck.provider(() -> new cleardata.DataCleaner(self().keyValueStorageProvider.get()));

  /** Formats dates for display; the GMT dates it localizes are shown in the device's time zone. */
  public final dagger.internal.Provider<app.util.DateFormatter> dateFormatterProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.util.DateFormatter(new timezone.GmtDateConverter()));

  /** Dates and times. */
  public final dagger.internal.Provider<app.date.DateUtils> dateUtilsProvider = dagger.internal.DoubleCheck.provider(app.date.DateUtils::new);

  /** Runs deep links: a link becomes the pending path of its vertical. */
  public final dagger.internal.Provider<links.DeepLinkExecutor> deepLinkHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new deeplink.DeepLinkExecutorImpl(java.util.List.of(new deeplink.DeepLinkPathHandler(self().deeplinkProvider.get(),
          new app.navigation5.RouteResolver(this.sdkServicesProvider.get())))));

  /** Whether a vertical observes deep links: the pending deep link has a collector, followed in the process's scope. */
  public final dagger.internal.Provider<deeplink.DeepLinkObservedState> deepLinkObservedStateProvider = dagger.internal.DoubleCheck.provider(
      () -> new deeplink.DeepLinkObservers(self().deeplinkProvider.get(), self().lifecycleOwnerProvider.get()));

  /** The pending deep link. */
  public final dagger.internal.Provider<deeplink.DeeplinkProvider> deeplinkProvider = dagger.internal.DoubleCheck.provider(deeplink.DeeplinkProvider::new);

  /** Ends the session a geolocation result requires: a logged-in member whose location the geo verification check blocks is logged out. */
  public final dagger.internal.Provider<app.nav.EndSessionResultHandler> endSessionResultHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.nav.GeoVerificationSessionEnd(new app.geo.GeoVerificationCheck(self().sdkProvider.get(), self().keyValueStorageProvider.get()),
          self().observeLoggedInStatusProvider.get(), self().logoutUseCaseProvider.get()));

  /** The environments the dev config offers. */
  public final dagger.internal.Provider<config.EnvironmentSource> externalConfigStoreProvider =
      dagger.internal.DoubleCheck.provider(app.config.environment.EnvironmentRegistry::new);

  /** The game info's flags (its responsible-gaming logo), from the SDK's casino configuration. */
  public final dagger.internal.Provider<app.sdk3.FeatureFlagSupplier> featureFlagSupplierProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk3.FeatureFlagProvider(self().sdkServicesProvider.get()));

  /** Fetches the balance through the session (progressStateProvider). */
  public final dagger.internal.Provider<contracts.FetchBalanceContract> fetchBalanceProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.features.account.domain.usecases.session.FetchBalanceUseCase(self().progressStateProvider.get()));

  /** A promotion's URL from its name. */
  public final dagger.internal.Provider<promotions.GetFinalPromotionUrlFromNameUseCase> finalPromotionUrlFromNameUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new promotions.PromotionUrlBuilder(this.sdkServicesProvider.get(), self().urlUtilsProvider.get()));

  /** A promotion's final URL. */
  public final dagger.internal.Provider<promotions.GetFinalPromotionUrlUseCase> finalPromotionUrlUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new promotions.PromoUrlDecorator(this.sdkServicesProvider.get()));

  // The game screen's collaborators (GameViewModel's case).
  public final dagger.internal.Provider<xmppactions.GameActions> gameActionsProvider =
      dagger.internal.DoubleCheck.provider(() -> new xmppactions.GameXmppActions());
  /** A game launch, in the casino tracker's crash log. */
  public final dagger.internal.Provider<gameanalytics.GameAnalytics> gameAnalyticsProvider =
      dagger.internal.DoubleCheck.provider(gameanalytics.GameLaunchTracker::new);
  /** The operator bar's balance and wins, from the session and the game session. */
  public final dagger.internal.Provider<gameusecases.GameBalanceUseCase> gameBalanceUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new gameusecases.SessionBalanceUseCase(self().sdkServicesProvider.get().getSessionApi(),
          self().gameSessionUseCaseProvider.get(), self().sdkServicesProvider.get().getCurrencyApi()));
  /** The game page loads under the app's web user agent. */
  public final dagger.internal.Provider<gamemappers.GameConfigMapper> gameConfigMapperProvider =
      dagger.internal.DoubleCheck.provider(() -> new gamemappers.GameWebViewConfigMapper(self().headersProvider.get()));
  /** The played game's details, from the lobby's game cache. */
  public final dagger.internal.Provider<gameinfo.GameDetailsProvider> gameDetailsProvider =
      dagger.internal.DoubleCheck.provider(() -> new gameinfo.PlayedGameDetails(self().instantSearchGameCacheProvider.get()));
  /** A game that can't be launched is not available. */
  public final dagger.internal.Provider<gamemappers.GameErrorMapper> gameErrorMapperProvider =
      dagger.internal.DoubleCheck.provider(() -> new gamemappers.GameLaunchErrorMapper(context()));
  public final dagger.internal.Provider<gamemappers.GameEventMapper> gameEventMapperProvider =
      dagger.internal.DoubleCheck.provider(() -> new gamemappers.GameBridgeEventMapper());
  /** Leaving a game finishes it (the handler that tells the lobby is the game finished listener). */
  public final dagger.internal.Provider<gameusecases.GameExitUseCase> gameExitUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new gameusecases.GameFinishedExitUseCase(
          (listener.GameFinishedListener) self().gameFinishedFlowSourceProvider.get()));
  public final dagger.internal.Provider<gameusecases.GameFavouritesUseCase> gameFavouritesUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new gameusecases.FavouriteGamesUseCase());

  /** Tells the lobby when a game finishes. */
  public final dagger.internal.Provider<app.sdk3.GameFinishedFlowSource> gameFinishedFlowSourceProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.game.domain.handler.OnGameFinishedHandler(
          new com.velnedex.ballybet.casino.shared.domain.usecase.OnGameFinishedUseCase(this.sdkServicesProvider.get()),
          self().lifecycleOwnerProvider.get()));

  /** Whether the game info shows the game's rules (its tabs): the casino's rules-on-game-info flag, read each time. */
  public final dagger.internal.Provider<app.cyvevia.FlagSource> gameInfoFlagSourceProvider = dagger.internal.DoubleCheck.provider(
      () -> (app.cyvevia.FlagSource) self().remoteFeatureConfigurationProvider.get()::isCasinoRulesOnGameInfo);
  /** The info of the game being played (nothing reads it yet). */
  public final dagger.internal.Provider<gameinfo.GameInfoProvider> gameInfoProvider = dagger.internal.DoubleCheck.provider(gameinfo.PlayedGameInfo::new);
  /** Launching a game from the game screen (nothing calls it yet). */
  public final dagger.internal.Provider<gameusecases.GameLaunchUseCase> gameLaunchUseCaseProvider =
      dagger.internal.DoubleCheck.provider(gameusecases.LaunchGameUseCase::new);

  /** The DFG games, from the lobby's game cache. */
  public final dagger.internal.Provider<app.lobby.dfg.GameListSupplier> gameListSupplierProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.lobby.dfg.DfgGameListProvider(new mapping.DfgGameMapper(new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
          self().environmentProvider.get().getCurrentCDNUrl(), Math.round(self().sdkServicesProvider.get().getDeviceInfoApi().getScreenDensity())),
          self().jsonParserProvider.get()), self().instantSearchGameCacheProvider.get()));
  /** Where the game page's requests lead: its request for another game opens the in-game menu. */
  public final dagger.internal.Provider<gamemappers.GameNavigationMapper> gameNavigationMapperProvider =
      dagger.internal.DoubleCheck.provider(gamemappers.GoToGameNavigationMapper::new);
  /** The reality check during play (nothing calls it yet). */
  public final dagger.internal.Provider<gameusecases.GameRealityCheckUseCase> gameRealityCheckUseCaseProvider =
      dagger.internal.DoubleCheck.provider(gameusecases.RealityCheckUseCase::new);
  /** The rules of the game being played (nothing reads them yet). */
  public final dagger.internal.Provider<gameinfo.GameRulesProvider> gameRulesProvider = dagger.internal.DoubleCheck.provider(gameinfo.GameRules::new);

  /** The game info page's font, responsible gaming logo and page (app.cyvevia.SessionInfoProvider, out, names others). */
  public final dagger.internal.Provider<app.cyvevia.SessionInfo> gameSessionInfoProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.cyvevia.GameInfoUrls(self().configRepositoryProvider.get(), self().complianceLogoUrlUseCaseProvider.get(),
          self().casinoUrlApiProvider.get()));

  /** The game session's status, from the game session API. */
  public final dagger.internal.Provider<app.compliance.GameSessionUseCase> gameSessionUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.casino.game.domain.usecase.ObserveGameSessionUseCase(
          new com.velnedex.ballybet.casino.game.domain.provider.GameSessionStatusProvider(
              new com.velnedex.ballybet.casino.game.domain.network.GameSessionApi(this.sdkServicesProvider.get()),
              new app.currency.mapping.GameInfoResponseMapper(), new app.currency.mapping.GameSummaryMapper(), this.sdkServicesProvider.get())));
  /** How the game is shown (landscape, full screen), from the screen's orientation and the device type. */
  public final dagger.internal.Provider<gameusecases.GameStateUseCase> gameStateUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new gameusecases.DeviceGameStateUseCase(context(), self().deviceInfoApiProvider.get()));
  /** The game screen's play timer (nothing calls it yet). */
  public final dagger.internal.Provider<gametimer.GameTimerProvider> gameTimerProvider = dagger.internal.DoubleCheck.provider(gametimer.GameSessionTimer::new);

  /**
   * The game's URL: the game's config from the content API (the personalised config's API is out), the member's
   * gaming session token, and the launcher configuration the site config stored.
   */
  public final dagger.internal.Provider<gamemappers.GameUrlBuilder> gameUrlBuilderProvider = dagger.internal.DoubleCheck.provider(() -> {
    app.sdk.SdkServices sdk = self().sdkServicesProvider.get();
    casino.gameconfig.GameConfigApi gameConfigApi = new casino.gameconfig.ContentGameConfigApi(sdk);
    return new com.velnedex.ballybet.casino.game.domain.provider.GameUrlProvider(
        new app.game.GameUrlBuilder(new app.gameurl.UrlMapper(new app.gameurl.GameLauncherConfigProvider(
            new app.gameurl.StoredGameLauncherConfigSource(self().timeoutSettingsProvider.get())), sdk, new app.gameurl.GameParamsMapper(),
            new app.gameurl.UiSettingsParamsMapper(sdk), new app.gameurl.LauncherParamsMapper(), new app.gameurl.SessionParamsMapper())),
        new com.velnedex.ballybet.casino.shared.data.repository.GameMasterConfigRepository(sdk, gameConfigApi, gameConfigApi,
            new data.result.GameMasterConfigMapper()),
        new com.velnedex.ballybet.casino.shared.data.repository.GameSessionTokenRepository(new api.GamingSessionApi(sdk)));
  });

  /** The geofencing values kept in the app's storage (a new holder over the one storage each time). */
  public final app.geolocation.GeoFencingStorage geoFencingStorage() {
    return new app.geolocation.GeoFencingStorage(keyValueStorageProvider.get());
  }

  /** A game's info, from the game master's info endpoint (or the personalised one), mapped with the lobby's images. */
  public dagger.internal.Provider<app.lobby.dfg.GetGameInfo> getGameInfoProvider = dagger.internal.DoubleCheck.provider(() -> {
    app.sdk.SdkServices sdk = this.sdkServicesProvider.get();
    return new com.velnedex.ballybet.casino.gameinfo.domain.usecase.GetGameInfoUseCase(
        new com.velnedex.ballybet.casino.gameinfo.data.repository.GameInfoRepository(new games.api.GameInfoService(sdk),
            new games.api.GameInfoService(sdk), new mapper.GameInfoMapper(new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
                AppComponent.this.environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity()))),
            app.util2.BucketSelector.INSTANCE, new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk), sdk));
  });

  /** Google Pay for the web views' payments (the wallet's client is a stand-in: play-services-wallet is not served). */
  public final dagger.internal.Provider<googlepay.GooglePayHandler> googlePayHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new googlepay.GooglePayBridge(new com.google.android.gms.wallet.PaymentsClient(), self().sdkProvider.get()));

  // The login screen's and the session reminder's pieces that ViewModelComponent reads.
  /** The compliance logo's URL, on the site's address. */
  public final dagger.internal.Provider<branding.GetComplianceLogoUrlUseCase> complianceLogoUrlUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.compliance.CasinoUrlProvider(self().sdkServicesProvider.get(), self().casinoUrlApiProvider.get()));
  /** The login screen's product logo: the site's default logo (biometricprompt.BiometricPromptBuilderImpl exists nowhere). */
  public final dagger.internal.Provider<branding.GetLogoUrlUseCase> logoUrlUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> () -> logoUrlProvider(self()).buildDefaultLogoUrl());
  /** The login footer's texts: none (loginerrors.LoginErrorHandlerImpl exists nowhere, and no config names the texts). */
  public final dagger.internal.Provider<footer.GetLoginFooterDataUseCase> loginFooterDataUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> () -> new com.velnedex.ballybet.features.account.presentation.viewmodels.LoginFooterConfiguration(null, null));
  /** The session reminder's alert header images, on the environment's CDN. */
  public final dagger.internal.Provider<mc.AlertHeaderImageProvider> alertHeaderImageProvider =
      dagger.internal.DoubleCheck.provider(() -> new mc.AlertHeaderImages(self().environmentProvider.get()));

  /** Where the cookie consent shows (the app's feature flags) and its stored text (the stored cookie preferences). */
  public final dagger.internal.Provider<consent.CookieConsentProvider> cookieConsentProvider = dagger.internal.DoubleCheck.provider(
      () -> new consent.StoredCookieConsentProvider(self().sdkProvider.get(), self().appStorageProvider.get()));

  /** The cookie consent settings the verticals read. */
  public static consent.CookieConsentProvider cookieConsentController(AppComponent c) {
    return c.cookieConsentProvider.get();
  }

  /** The EU session reminder (reality check). */
  public final dagger.internal.Provider<com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManagerEU> dalnoRioManagerEUProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManagerEU(self().sessionTimeRepositoryProvider.get(),
          self().lifecycleOwnerProvider.get(), self().loginStorageProvider.get(), self().workManagerProvider.get(),
          self().configRepositoryProvider.get(), self().updateMemberUseCaseProvider.get(), new dalnorio.AlertIntervalTracker(),
          self().observeLoggedInStatusProvider.get(), self().gameEventStatusProvider.get()));

  /** The EU session reminder the popup acknowledges through. */
  public static com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManagerEU dalnoRioManagerEU(AppComponent c) {
    return c.dalnoRioManagerEUProvider.get();
  }

  /** The logout use case, as the maintenance screen reads it. */
  public static Provider<logout.LogoutUseCase> logoutUseCaseSource(AppComponent c) {
    return c.logoutUseCaseProvider;
  }

  /** The product logo's URLs on the environment's CDN. */
  public static logo.LogoProvider logoUrlProvider(AppComponent c) {
    return new app.nav.LogoUrlProvider(c.environmentProvider.get(), c.urlUtilsProvider.get(), c.appConfigurationProvider.get());
  }

  /** Unbuilt: app.environment2.EnvironmentViewModel is out (config.txt: events.Event, channels.ChannelUtils exist nowhere). */
  public dagger.internal.Provider<androidx.lifecycle.ViewModel> environment2ViewModelProvider;

  /** The app's build and version values. */
  public static Provider<AppConfigurationProvider> appConfigurationSource(AppComponent c) {
    return c.appConfigurationProvider;
  }

  /** The selected state, kept in the app's storage. */
  public static GeoStateRepositoryImpl casinoRepository(AppComponent c) {
    return new GeoStateRepositoryImpl(c.keyValueStorageProvider.get());
  }

  /** Opens links and restarts the app. */
  public static Provider<IntentUtils> intentUtilsSource(AppComponent c) {
    return c.intentUtilsProvider;
  }

  /** The app's feature sets. */
  public static Provider<Sdk> sdkSource(AppComponent c) {
    return c.sdkProvider;
  }

  // ViewModelComponent's providers, headersProvider to xmppStateEventProvider, and FragmentInjectorImpl's (helper vmb).

  /** The SDK's request headers string (SdkStringProvider over the SDK's services). */
  public final dagger.internal.Provider<app.sdk3.HeadersProvider> headersProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk3.SdkStringProvider(this.sdkServicesProvider.get()));

  /** Opens the help centre links of the verticals' MFE navigation. */
  public final dagger.internal.Provider<app.navigation3.HelpAwareNavigationResolver> helpAwareNavigationResolverProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.navigation3.HelpAwareNavigationResolver(this.helpUrlProvider.get()));

  /** The active environment's help centre address (shell.ShellNavigator). */
  public final dagger.internal.Provider<help.HelpUrlProvider> helpUrlProvider =
      dagger.internal.DoubleCheck.provider(() -> new shell.ShellNavigator(AppComponent.this.environmentProvider.get()));

  /** The in-game bar's state from the SDK's casino configuration and session; the compliance logo's URL is read only
   *  when the bar shows the logo. */
  public final dagger.internal.Provider<app.sdk3.InGameBarStateProvider> inGameBarStateProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.sdk3.InGameBarStateFactory(new app.sdk3.SdkInGameBarConfigProvider(self().sdkServicesProvider.get()),
          () -> self().complianceLogoUrlUseCaseProvider.get().invoke()));

  /** The in-game menu's categories, read from its data source. */
  public final dagger.internal.Provider<usecase.InGameNavGetCategoryListUseCase2> inGameNavCategoryUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.ingamenav.domain.usecase.InGameNavGetCategoryListUseCase(
          this.inGameNavDataSourceProvider.get()));

  /**
   * The in-game menu's categories and sections: the lobby cache's native categories (or, with lobby personalisation,
   * the lobby backend's), each category's sections mapped as the lobby maps its tiles.
   */
  public final dagger.internal.Provider<datasource.InGameNavDataSource> inGameNavDataSourceProvider = dagger.internal.DoubleCheck.provider(() -> {
    app.sdk.SdkServices sdk = self().sdkServicesProvider.get();
    return new com.velnedex.ballybet.casino.ingamenav.data.repository.InGameNavRepository(self().instantSearchGameCacheProvider.get(),
        new repository.LobbySectionsRepository(new casino.remote.CasinoLobbyRepository(sdk)),
        new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk), sdk, app.util2.BucketSelector.INSTANCE,
        new navmapper.InGameNavSectionsMapper(new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
            AppComponent.this.environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity())),
            new app.util2.FeatureGate(sdk)), self().lobbyEventsProvider.get());
  });

  /** The member's session data, from the SDK (the in-game menu reloads its games on each change). */
  public final dagger.internal.Provider<usecase.SessionDataUseCase> inGameNavGamesUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.promo.data.ConfigFlowAdapter(this.sdkServicesProvider.get()));

  /** The lobby's game cache, kept in the SDK's storage. */
  public final dagger.internal.Provider<app.casino.cache.GameCacheApi> instantSearchGameCacheProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.shared.data.cache.LobbyCacheApi(this.sdkServicesProvider.get()));

  /** The lobby's jackpot subscriptions: a timed-pot handler for each jackpot type, over the jackpots provider. */
  public final dagger.internal.Provider<jackpot.JackpotManager> jackpotManagerProvider = dagger.internal.DoubleCheck.provider(() -> {
    java.util.Map<com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType, subscriber.JackpotSubscriber> handlers = new java.util.EnumMap<>(
        com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType.class);
    for (com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType type : com.velnedex.ballybet.casino.lobby.presentation.viewmodel.JackpotType.values()) {
      handlers.put(type, new com.velnedex.ballybet.casino.lobby.domain.jackpot.handler.TimedJackpotHandler(new app.util2.ExpiryFormatter(),
          self().jackpotsProvider.get(), self().lifecycleOwnerProvider.get(), kotlinx.coroutines.Dispatchers.getIO(), type, self().currencyApiProvider.get()));
    }
    return new jackpot.JackpotManagerImpl(handlers, self().jackpotsProvider.get());
  });

  /** The jackpots of each provider, read from the backend (JackpotDataSourceImpl over the SDK's balance source). */
  public final dagger.internal.Provider<jackpots.JackpotsProviderContract> jackpotsProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.casino.lobby.domain.jackpot.provider.JackpotsProvider(new datasource.JackpotDataSourceImpl(
          new casino.remote.BalanceRepository(self().sdkServicesProvider.get())), new app.util2.ExpiryFormatter(),
          self().lifecycleOwnerProvider.get(), kotlinx.coroutines.Dispatchers.getIO()));

  /** Keeps the player's session alive on the backend. */
  public final dagger.internal.Provider<keepalive.KeepAliveUseCase> keepAliveUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.loader.DataSourceLoader(new app.flow.KeepAliveImpl(
          new network.keepalive.KeepAliveRepository(this.networkClientProvider.get()))));

  /** The stored member's previous login, formatted as the last login toast shows it. */
  public final dagger.internal.Provider<lastlogin.LastLoggedInUseCase> lastLoggedInUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new lastlogin.StoredLastLoggedInUseCase(self().loginStorageProvider.get(), self().dateUtilsProvider.get()));

  /** The last played game, kept in the SDK's storage. */
  public final dagger.internal.Provider<app.sdk3.LastPlayedGameRepository> lastPlayedGameRepositoryProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk3.GameStorageRepository(this.jsonParserProvider.get(),
          AppComponent.this.storageApiProvider.get()));

  /** The "confirm new limit" message's limit types, as the site configuration gives them. */
  public final dagger.internal.Provider<limits.LimitTypeProvider> limitTypeProvider = dagger.internal.DoubleCheck.provider(limits.LimitTypeHolder::new);

  /** The lobby categories that open a page of their own (the compliance page and VIP content). */
  public final dagger.internal.Provider<exceptions.ExceptionCategoryListUseCase> lobbyEventsProvider =
      dagger.internal.DoubleCheck.provider(() -> new exceptions.LobbyExceptionCategories());

  /**
   * The lobby's sections: fetched by the lobby repository (as the categories are; the first ones start the lobby cache's
   * filler), held with their jackpot, daily free games and bingo mappers, and kept up to date from the jackpots and the
   * lobby's bingo streams and countdown.
   */
  public final dagger.internal.Provider<com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager> lobbySectionManagerProvider =
      dagger.internal.DoubleCheck.provider(() -> {
        app.sdk.SdkServices sdk = this.sdkServicesProvider.get();
        com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper imageMapper = new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
            AppComponent.this.environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity()));
        app.bingo.BingoTimerAdapter timers = self().bingoTimerProvider.get();
        return new com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager(new com.velnedex.ballybet.casino.lobby.data.repository.LobbyRepository(
            new app.dynamic.DynamicGamesClient(sdk), new dfg.DfgMapper(), new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk),
            new casino.remote.CasinoLobbyRepository(sdk), new app.category2.CategoryListMapper(imageMapper),
            new app.casino.mapper.GameSectionMapper(imageMapper, new app.util2.FeatureGate(sdk), new app.util2.TimeHelper(),
                new app.resources.util.GameSectionMapper(), sdk.getConfigurationApi()),
            this.instantSearchGameCacheProvider.get(), sdk, self().cacheInitHandlerProvider.get()), timers.getDfgTimer(),
            new casino.lobby.sections.CasinoSectionsHolder(new com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper.JackpotMapper(
                self().jackpotsProvider.get(), new helper.JackpotMapperHelper(), sdk), new dfg.DfgMapper(),
                new bingo.mapping.BingoSectionMapper(new bingo.mapping.BingoMapperHelper(sdk,
                    new bingo.mapping.BingoTimeMapper(sdk, new app.util2.TimeHelper()), self().currencyApiProvider.get()))),
            timers.getBingoManager(), self().jackpotManagerProvider.get());
      });

  /** Whether the member is logged in, from the SDK's session. */
  public final dagger.internal.Provider<login.LoggedInUseCase> loggedInUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.session2.LoginStateProvider(this.sdkServicesProvider.get()));

  /** The XMPP debug notification handler (no member of it is called). */
  public final dagger.internal.Provider<xmpp.XmppDebugNotificationHandler> loginNavigatorProvider =
      dagger.internal.DoubleCheck.provider(() -> new xmpp.XmppDebugNotificationHandlerImpl());

  /** Logging out: the backend's logout, the stored login and cookies cleared, the session signed out. */
  public final dagger.internal.Provider<logout.LogoutUseCase> logoutUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new logout.LogoutUseCase(new com.velnedex.ballybet.features.account.domain.usecases.logout.helper.LogoutActionsHelper(
          new com.velnedex.ballybet.features.account.data.repository.LogoutRepository(new auth.logout.LogoutRepository2(
              self().networkClientProvider.get()), self().loginStorageProvider.get(), self().cookieManagerProvider.get()),
          self().progressStateProvider.get())));

  /** The remote maintenance setting: the remote config's key for the stored environment, else for the build type. */
  public final dagger.internal.Provider<maintenance.FirebaseUnderMaintenanceConfigProvider> maintenanceConfigProvider = dagger.internal.DoubleCheck.provider(
      () -> new config.firebase.FirebaseFlagsProvider(new com.velnedex.ballybet.features.configuration.firebase.data.repositories.FirebaseUnderMaintenanceSettingRepository(
          self().remoteConfigProvider.get(), self().jsonParserProvider.get(), self().processLifecycleProvider.get(), new helper.FirebaseConfigKeyHelper(
          new helper.StoredEnvironmentSettings(self().environmentProvider.get()), new helper.AppBuildInfo(self().appConfigurationProvider.get())))));

  /** The stored member and whether the verify-email popup has been shown to it. */
  public final dagger.internal.Provider<member.MemberUseCase> memberUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new member.StoredMemberUseCase(self().loginStorageProvider.get()));

  /** The XMPP actions' web source requests, parsed with the app's Gson. */
  public final dagger.internal.Provider<app.sdk2.UnsupportedWebSourceRequestHandler> mfeActionProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk2.GsonJsonParser(this.jsonParserProvider.get()));

  /** The rewards micro app's settings, from the stored values and the player's login. */
  public final dagger.internal.Provider<reward.webview.MicroAppConfigProvider> microAppConfigProvider =
      dagger.internal.DoubleCheck.provider(() -> new reward.webview.RewardMicroAppConfigProvider(AppComponent.this.keyValueStorageProvider.get(),
          AppComponent.this.loginStorageProvider.get()));

  /** The member's cookie choices, kept in the app's storage and as the consent cookie of the app's cookie jar. */
  public final dagger.internal.Provider<com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent> microAppCookieConsentProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent(
          self().appStorageProvider.get(), self().cookieApi.get(), new consent.CookieConsentForMicroAppUtil()));

  /** The XMPP connection's state, from the SDK. */
  public final dagger.internal.Provider<app.sdk2.LazyListStateHolder> navigateActionProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk2.XmppConnectionStateProvider(this.sdkServicesProvider.get()));

  /** The MFE bridge's navigation actions. */
  public final dagger.internal.Provider<mfe.MfeBus<app.bridge.BridgeAction.NavigationAction>> navigationActionProvider =
      dagger.internal.DoubleCheck.provider(() -> new mfe.SharedFlowMfeBus<>());

  /** The network layer's reports: bot protection fingerprints the backend refused (an HTTP client interceptor). */
  public final dagger.internal.Provider<network.NetworkRepository> networkRepositoryProvider = dagger.internal.DoubleCheck.provider(network.FingerPrintRefusals::new);

  /** The MFE bridge's actions without payload. */
  public final dagger.internal.Provider<mfe.MfeBus<app.bridge.BridgeAction.NoPayloadAction>> noPayloadActionProvider =
      dagger.internal.DoubleCheck.provider(() -> new mfe.SharedFlowMfeBus<>());

  /** Whether the member is logged in, from the session's progress state. */
  public final dagger.internal.Provider<login.ObserveLoggedInStatusUseCase> observeLoggedInStatusProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sessionflag.SessionFlagProvider(this.progressStateProvider.get()));

  /** The member's session data, from the session's progress state. */
  public final dagger.internal.Provider<session.ObserveSessionDataContract> observeSessionDataProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.features.account.domain.usecases.session.ObserveSessionDataUseCase(
          this.progressStateProvider.get()));

  /** The member's session data, from the SDK. */
  public final dagger.internal.Provider<app.promo.data.ObserveSessionDataUseCase2> observeSessionDataUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.promo.data.ConfigFlowAdapter(this.sdkServicesProvider.get()));

  /** Removes offers from the lobby's state. */
  public final dagger.internal.Provider<lobbystate.OffersStateHandler> offersStateHandlerProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.lobby.presentation.viewmodel.offers.LobbyUiStateManagerImpl());

  /** The offers: the message board's site messages, mapped to tiles at the device's bucket from the lobby's local config. */
  public final dagger.internal.Provider<app.dalnorio.timer.OffersUseCase> offersUseCaseProvider = dagger.internal.DoubleCheck.provider(() -> {
    app.sdk.SdkServices sdk = self().sdkServicesProvider.get();
    return new com.velnedex.ballybet.casino.offers.domain.usecase.GetOffersUseCase(new com.velnedex.ballybet.casino.offers.data.repository.OffersRepository(
        new app.sdk.messageboard.MessageBoardApi(sdk), new offersmapper.OffersMapper(new com.velnedex.ballybet.casino.shared.helper.OffersMappingHelper(
            sdk, self().observeSessionDataUseCaseProvider.get(), self().headersProvider.get(), self().jsonParserProvider.get())),
        app.util2.BucketSelector.INSTANCE, new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk), sdk));
  });

  /** On-boarding: its completed flag in the app's storage, its configuration from the state's config folder. */
  public final dagger.internal.Provider<onboarding.OnBoardingRepository> onBoardingRepositoryProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.ui.features.onboarding.OnBoardingManager(self().keyValueStorageProvider.get(), self().urlUtilsProvider.get(),
          self().networkClientProvider.get(), self().environmentProvider.get(), self().logoUrlProvider.get(), self().cookieConsentProvider.get(),
          self().sdkProvider.get()));

  /** The same onboarding repository. */
  public final dagger.internal.Provider<onboarding.OnBoardingRepository> onBoardingStatusProvider = () -> this.onBoardingRepositoryProvider.get();

  /** Whether the OTP setup may be skipped, in the app's storage. */
  public final dagger.internal.Provider<app.flags2.OtpBypassHandler> otpBypassHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.flags2.OtpBypassFlag(self().keyValueStorageProvider.get()));

  /** The OTP setup page's web view clients: the web views' cookies shared with the app's jar, the member's setup values. */
  public final dagger.internal.Provider<app.cookies.OtpSetupWebViewClientProvider> otpSetupWebViewClientProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.cookies.CookieSessionProvider(self().cookieManagerProvider.get(), self().cookieApi.get(),
          new app.login.config.LoginDependencies(self().loginStorageProvider.get(), self().environmentProvider.get(),
              self().configRepositoryProvider.get())));

  /** Logs out on a concurrent session's XMPP event (the one xmpp.EventFilter in the tree). */
  public final dagger.internal.Provider<xmpp.EventFilter> pcHandlerProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.xmpp.popup.ConcurrentLogoutEventFilter(this.jsonParserProvider.get(),
          AppComponent.this.loginStorageProvider.get()));

  /** The lobby's video banner players (ExoPlayer, cached; PlayerWrapperFactory is a marker with no members). */
  public final dagger.internal.Provider<app.player2.PlayerFactory> playerFactoryProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.player2.ExoPlayerListFactory(context(), new app.player2.PlayerWrapperFactory() { },
          new app.player2.CacheDataSourceFactory(context()), new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context())));

  /**
   * The lobby's categories, from the lobby repository: the casino's lobby backend and daily free games, mapped with
   * the CDN's images at the device's scale, cached in the lobby cache.
   */
  public final dagger.internal.Provider<app.promo.data.CategoryListUseCase> positionCategoryListUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> {
        app.sdk.SdkServices sdk = this.sdkServicesProvider.get();
        com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper imageMapper = new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
            AppComponent.this.environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity()));
        return new com.velnedex.ballybet.casino.lobby.domain.usecase.GetCategoryListUseCase(new com.velnedex.ballybet.casino.lobby.data.repository.LobbyRepository(
            new app.dynamic.DynamicGamesClient(sdk), new dfg.DfgMapper(), new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk),
            new casino.remote.CasinoLobbyRepository(sdk), new app.category2.CategoryListMapper(imageMapper),
            new app.casino.mapper.GameSectionMapper(imageMapper, new app.util2.FeatureGate(sdk), new app.util2.TimeHelper(),
                new app.resources.util.GameSectionMapper(), sdk.getConfigurationApi()),
            this.instantSearchGameCacheProvider.get(), sdk, this.cacheInitHandlerProvider.get()));
      });

  /**
   * The last played game bar: the stored last played game, shown when the configuration enables the bar, in the look
   * the lobby's remote config gives; built again whenever the lobby cache reports its sections in.
   */
  public final dagger.internal.Provider<app.sdk3.LastPlayedGameProvider> positionGameUrlSourceProvider =
      dagger.internal.DoubleCheck.provider(() -> {
        app.sdk.SdkServices sdk = self().sdkServicesProvider.get();
        com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper imageMapper = new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
            self().environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity()));
        return new com.velnedex.ballybet.casino.game.domain.provider.LastPlayedGameProviderImpl(self().lastPlayedGameRepositoryProvider.get(),
            new app.promo.data.PromoDataSourceAdapter(new com.velnedex.ballybet.casino.lobby.data.repository.LobbyRepository(
                new app.dynamic.DynamicGamesClient(sdk), new dfg.DfgMapper(), new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk),
                new casino.remote.CasinoLobbyRepository(sdk), new app.category2.CategoryListMapper(imageMapper),
                new app.casino.mapper.GameSectionMapper(imageMapper, new app.util2.FeatureGate(sdk), new app.util2.TimeHelper(),
                    new app.resources.util.GameSectionMapper(), sdk.getConfigurationApi()),
                self().instantSearchGameCacheProvider.get(), sdk, self().cacheInitHandlerProvider.get())),
            sdk, self().cacheInitHandlerProvider.get());
      });

  /**
   * The lobby cache's filler: caches the categories, then fetches the sections of every native category from the
   * lobby's backend into the lobby cache, and tells when they are in.
   */
  public final dagger.internal.Provider<lobbycache.CacheInitHandler> cacheInitHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.casino.shared.data.cache.LobbyCacheInitHandler(self().lifecycleOwnerProvider.get(),
          self().instantSearchGameCacheProvider.get(),
          new repository.LobbySectionsRepository(new casino.remote.CasinoLobbyRepository(self().sdkServicesProvider.get()))));

  /** The player's session: balance, server constants and the stored member (SessionRepository). */
  public final dagger.internal.Provider<app.account.api.ProgressState> progressStateProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.features.account.data.repository.SessionRepository(
          new app.repository.remote.WalletRepositoryImpl(self().networkClientProvider.get(), self().loginStorageProvider.get()),
          new app.repository.remote.ConstantsRepositoryImpl(self().networkClientProvider.get(), self().timeoutSettingsProvider.get()),
          (app.session.MemberSessionStore) self().loginStorageProvider.get(), self().configRepositoryProvider.get()));

  /**
   * The promotions: the member's user bucket and the promotions from the backend, mapped with the lobby's images at the
   * device's scale and kept to their bucket and dates; the fetched promotions cached in the SDK's memory storage.
   */
  public final dagger.internal.Provider<promotionsusecase.GetPromotionUseCase2> promotionUseCaseProvider = dagger.internal.DoubleCheck.provider(() -> {
    app.sdk.SdkServices sdk = self().sdkServicesProvider.get();
    app.casino.cache.PromotionCache cache = new app.casino.cache.PromotionCacheImpl(sdk);
    return new com.velnedex.ballybet.casino.promotions.domain.usecase.GetPromotionUseCase(
        new com.velnedex.ballybet.casino.promotions.data.repository.PromotionRepository(new promotionsnetwork.PromotionNetworkSource(sdk),
            new app.promotions.mapper.CasinoPromotionMapper(new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
                self().environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity())),
                new app.promotions.mapper.PromotionDateHelper(new app.util2.TimeHelper()),
                new app.promotions.mapper.PromotionUrlMapper(sdk, self().urlUtilsProvider.get())),
            app.util2.BucketSelector.INSTANCE, new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk), sdk,
            cache, new app.casino.cache.PromotionCacheWriter(cache)));
  });

  /** Removes claimed offers from the promotions list. */
  public final dagger.internal.Provider<promo.offers.OfferRemoverContract> promotionsTrackerProvider =
      dagger.internal.DoubleCheck.provider(() -> new promo.offers.OfferRemover());

  /** The device's push token, from Firebase Messaging. */
  public final dagger.internal.Provider<app.callback.PushTokenHandler> pushTokenHandlerProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.callback.FirebasePushTokenHandler(() -> com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()));


  /** The quick deposit's settings, fetched on the environment's payments address and kept in the stored values. */
  public final dagger.internal.Provider<deposit.QuickDepositDataSource> quickDepositDataSourceProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.features.account.data.provider.QuickDepositProvider(
          new com.velnedex.ballybet.features.account.data.repository.QuickDepositRepository(new app.repository.remote.QuickDepositRepositoryImpl(
              this.networkClientProvider.get(), AppComponent.this.environmentProvider.get(), AppComponent.this.urlUtilsProvider.get(), AppComponent.this.restHeadersProvider.get())),
          this.jsonParserProvider.get(), AppComponent.this.keyValueStorageProvider.get()));

  /** The session's balance, in the member's currency and the stored environment's locale. */
  public final dagger.internal.Provider<balance.RealBalanceUseCase> realBalanceUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new balance.SessionRealBalanceUseCase(self().progressStateProvider.get(), self().currencyApiProvider.get(), self().environmentProvider.get()));

  /** The registration form's configuration (the CDN's registration config and the backend's validation rules, on the stored environment). */
  public final dagger.internal.Provider<com.velnedex.ballybet.ui.features.registration.domain.usecases.GetRegistrationConfigurationUseCase> registrationConfigurationUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.ui.features.registration.domain.usecases.GetRegistrationConfigurationUseCase(
          new com.velnedex.ballybet.ui.features.registration.data.network.RegistrationApi(self().networkClientProvider.get(),
          new environment.EnvironmentHolder(self().environmentProvider.get())), new app.remoteconfig.mapping.RemoteConfigMapper(), new validation.ValidationRemoteConfigMapper()));

  /** Maps the registration configuration to the registration screens' fields. */
  public final dagger.internal.Provider<app.registration.ConfigurationMapper> registrationContractProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.registration.RegistrationUiMapper());

  /** Checks the registration fields: their rules, then the backend's email and username checks. */
  public final dagger.internal.Provider<com.velnedex.ballybet.features.registration.presentation.viewmodel.manager.RegistrationManager> registrationManagerProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.features.registration.presentation.viewmodel.manager.RegistrationManager(
          new com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyEmailUseCase(new com.velnedex.ballybet.ui.features.registration.data.network.RegistrationApi(self().networkClientProvider.get(),
          new environment.EnvironmentHolder(self().environmentProvider.get()))),
          new com.velnedex.ballybet.ui.features.registration.domain.usecases.VerifyUsernameUseCase(new com.velnedex.ballybet.ui.features.registration.data.network.RegistrationApi(self().networkClientProvider.get(),
          new environment.EnvironmentHolder(self().environmentProvider.get()))),
          new validation.FieldValidator()));

  /** Reads the offers' XMPP messages (the member's session, the SDK's headers). */
  public final dagger.internal.Provider<app.sdk2.UnsupportedWebSourceRegistrar> reminderActionProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk2.OffersMessageMapper(new com.velnedex.ballybet.casino.shared.helper.OffersMappingHelper(
          this.sdkServicesProvider.get(), this.observeSessionDataUseCaseProvider.get(), this.headersProvider.get(), this.jsonParserProvider.get())));

  /** The features' remote flags, from the app's SDK. */
  public final dagger.internal.Provider<app.common.model.RemoteFeatureConfigurationProvider> remoteFeatureConfigurationProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.flags.FeatureFlags(AppComponent.this.sdkProvider.get()));

  /** The member's details, fetched from the backend for the stored login. */
  public final dagger.internal.Provider<app.account.api.ResultSource> resultSourceProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.features.account.data.repository.MemberRepository(
          new app.member.api.MemberApiImpl(this.networkClientProvider.get()), AppComponent.this.loginStorageProvider.get()));

  /** The rewards hub's repository: the member's opt-in and points, cached in the app's storage; one for the hub and the verticals. */
  public dagger.internal.Provider<rewards.RewardStateProvider> rewardWebApiProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.features.ballyrewardhub.rewards.data.repository.RewardRepository(
          new app.cache2.CacheStore(self().keyValueStorageProvider.get()),
          new com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase.CheckOptInUseCase(
              new com.velnedex.ballybet.features.ballyrewardhub.rewards.data.network.BallyGalvoLixApi(self().networkClientProvider.get())),
          new com.velnedex.ballybet.features.ballyrewardhub.rewards.domain.usecase.CheckBallyRewardUseCase(
              new com.velnedex.ballybet.features.ballyrewardhub.rewards.data.network.BallyGalvoLixApi(self().networkClientProvider.get())),
          self().sdkProvider.get()));

  /** The member's rewards, over the rewards hub's repository. */
  public dagger.internal.Provider<rewards.RewardsUseCase> rewardsUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new rewards.RewardsUseCaseImpl(new galvolix.GalvoLixRepository(self().rewardWebApiProvider.get(), self().sdkProvider.get())));

  /** The registration flow's route visits: their acquisition events and behaviour events. */
  public final dagger.internal.Provider<tracking.RouteTracker> routeTrackerProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.tracking.RegistrationVisitTracker(new tracking.route.RouteTrackingMapper(new tracking.route.WebViewTrackingRoutes()),
          self().trackerProvider.get(), self().behaviorTrackerHandlerProvider.get()));

  /** The last login toast: the member's previous login time, formatted, while the account feature is on. */
  public dagger.internal.Provider<lastlogin.LastLoggedInProvider> routingProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.routing.LastLoginToastProvider(new app.date.DateUtils(), self().sdkProvider.get()));

  /**
   * The casino's game search: the lobby's cached games (or, with remote search on, the search endpoint's results kept in
   * cache.SearchResultsCache), mapped with the lobby's images and its local config's buckets.
   */
  public dagger.internal.Provider<com.velnedex.ballybet.casino.search.domain.usecase.SearchGamesUseCase> searchUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> {
        app.sdk.SdkServices sdk = this.sdkServicesProvider.get();
        return new com.velnedex.ballybet.casino.search.domain.usecase.SearchGamesUseCase(
            new com.velnedex.ballybet.casino.search.data.repository.SearchGamesRepository(self().instantSearchGameCacheProvider.get(),
                new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
                    AppComponent.this.environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity())),
                sdk, app.util2.BucketSelector.INSTANCE, new app.util2.FeatureGate(sdk),
                new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk),
                new com.velnedex.ballybet.casino.search.data.cache.SearchCacheHandler(new cache.SearchResultsCache(sdk),
                    new com.velnedex.ballybet.casino.search.data.api.SearchApi(sdk), sdk)));
      });

  /** Logs out on a concurrent session's XMPP event (the one xmpp.EventFilter in the tree). */
  public final dagger.internal.Provider<xmpp.EventFilter> sessionHandlerProvider = () -> this.pcHandlerProvider.get();

  /** The login screen's member update (the one updateMemberUseCaseProvider gives). */
  public final dagger.internal.Provider<member.UpdateMemberUseCaseContract> sessionStateHolderProvider = () -> this.updateMemberUseCaseProvider.get();

  /** The account menu's session timer: online time and clock from the session's server time, in the environment's zone. */
  public final dagger.internal.Provider<com.velnedex.ballybet.libraries.session_reminder.data.SessionTimerManager> sessionTimerManagerProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.libraries.session_reminder.data.SessionTimerManager(
          self().sessionTimeRepositoryProvider.get(), self().dateFormatterProvider.get(), self().environmentProvider.get()));

  /** The casino's XMPP action flags, from the SDK. */
  public final dagger.internal.Provider<app.sdk2.FlagCheck> setLimitActionProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sdk2.CasinoXmppActionsProvider(this.sdkServicesProvider.get()));

  /** The sports web view's message bus (the one FragmentInjectorImpl's messageBus gives). */
  public final dagger.internal.Provider<messaging.MessageBus> sportsBridgeProvider = () -> this.messageBus.get();

  /** The sports vertical's navigation API. */
  public final dagger.internal.Provider<sportsnavigation.SportsNavigationApi> sportsConfigProvider =
      dagger.internal.DoubleCheck.provider(() -> new navigation.connector.SportsNavigationConnector());

  /** The sports routes' matcher. */
  public final dagger.internal.Provider<app.routing2.RouteMatcher> sportsNavigatorProvider = () -> app.routing2.RouteMatcher.INSTANCE;

  /** The sports web view client's bus (the one FragmentInjectorImpl's webViewClientBus gives). */
  public final dagger.internal.Provider<webclient.WebViewClientBus> sportsStateStoreProvider = () -> this.webViewClientBus.get();

  /** Loads the startup configuration on the stored environment's API address. */
  public final dagger.internal.Provider<app.network3.RetrofitProvider> startupConfigLoaderProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.network3.RetrofitProvider(new okhttp3.OkHttpClient(), this.jsonParserProvider.get(),
          AppComponent.this.environmentProvider.get()));

  /** The backend's username suggestions for the registration form. */
  public final dagger.internal.Provider<com.velnedex.ballybet.ui.features.registration.domain.usecases.GetSuggestedUsernamesUseCase> suggestedUsernamesUseCaseProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.ui.features.registration.domain.usecases.GetSuggestedUsernamesUseCase(
          new com.velnedex.ballybet.ui.features.registration.data.network.RegistrationApi(self().networkClientProvider.get(),
          new environment.EnvironmentHolder(self().environmentProvider.get()))));

  /** The stored user and session values, in the app's storage. */
  public final dagger.internal.Provider<app.settings.UserPreferences> timeoutSettingsProvider = dagger.internal.DoubleCheck.provider(
      () -> new app.settings.UserPreferencesStore(self().keyValueStorageProvider.get()));

  /** Acquisition events to AppsFlyer (a stand-in: no service) and Income Access, each while its tracking flag is on. */
  public final dagger.internal.Provider<acquisition.AcquisitionTracker> trackerProvider = dagger.internal.DoubleCheck.provider(() -> {
    app.analytics.AnalyticsTrackingFlags flags = new app.analytics.AnalyticsTrackingSettings(self().sdkProvider.get(), self().configRepositoryProvider.get());
    return new acquisition.AttributionTracker(flags, context(), com.appsflyer.AppsFlyerLib.getInstance(), new app.analytics.AnalyticsUserDataProvider(
        self().environmentProvider.get(), self().loginStorageProvider.get(), self().configRepositoryProvider.get()),
        new com.velnedex.ballybet.library.tracking.tracker.IncomeAccessTrackingImpl(new tracking.config.BuildTrackingConfiguration(
            self().appConfigurationProvider.get()), flags, new app.tracking.GoogleAdIdProvider(context()),
            new com.velnedex.ballybet.ui.features.tracking.TrackingNetworkApiImpl(self().networkClientProvider.get()), self().dateUtilsProvider.get(),
            new android.webkit.WebView(context()).getSettings(), self().keyValueStorageProvider.get()));
  });

  /** Refreshes the member and the session from the backend; a failure (but 9999) logs out as logoutUseCaseProvider does. */
  public final dagger.internal.Provider<member.UpdateMemberUseCaseContract> updateMemberUseCaseProvider = dagger.internal.DoubleCheck.provider(
      () -> new com.velnedex.ballybet.features.account.domain.usecases.updatemember.UpdateMemberUseCase(self().resultSourceProvider.get(),
          self().progressStateProvider.get(), new com.velnedex.ballybet.features.account.domain.usecases.logout.helper.LogoutActionsHelper(
          new com.velnedex.ballybet.features.account.data.repository.LogoutRepository(new auth.logout.LogoutRepository2(
              self().networkClientProvider.get()), self().loginStorageProvider.get(), self().cookieManagerProvider.get()),
          self().progressStateProvider.get())));

  /**
   * The vault's sections: its hero banner and the daily free game rewards from the vault repository (the rewards
   * sections, cached in the lobby cache), the promotions and the offers; mapped as the lobby's, with the DFG countdown.
   */
  public final dagger.internal.Provider<com.velnedex.ballybet.casino.vault.domain.provider.VaultSectionProvider> vaultSectionProvider =
      dagger.internal.DoubleCheck.provider(() -> {
        app.sdk.SdkServices sdk = self().sdkServicesProvider.get();
        com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper imageMapper = new com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper(
            self().environmentProvider.get().getCurrentCDNUrl(), Math.round(sdk.getDeviceInfoApi().getScreenDensity()));
        com.velnedex.ballybet.casino.vault.data.VaultRepository vault = new com.velnedex.ballybet.casino.vault.data.VaultRepository(
            new app.dynamic.DynamicGamesClient(sdk), new dfg.DfgMapper(), new app.lobby.LobbyConfigSourceImpl(new app.util2.SdkHolder(sdk), sdk),
            new casino.lobby.remote.RemoteSectionsDataSource(sdk), new app.casino.mapper.GameSectionMapper(imageMapper, new app.util2.FeatureGate(sdk),
                new app.util2.TimeHelper(), new app.resources.util.GameSectionMapper(), sdk.getConfigurationApi()),
            sdk, app.util2.BucketSelector.INSTANCE, new vaultcache.VaultSectionsCache(self().instantSearchGameCacheProvider.get()), imageMapper);
        return new com.velnedex.ballybet.casino.vault.domain.provider.VaultSectionProvider(self().bingoTimerProvider.get().getDfgTimer(),
            new casino.lobby.sections.CasinoSectionsHolder(new com.velnedex.ballybet.casino.lobby.domain.jackpot.mapper.JackpotMapper(
                self().jackpotsProvider.get(), new helper.JackpotMapperHelper(), sdk), new dfg.DfgMapper(),
                new bingo.mapping.BingoSectionMapper(new bingo.mapping.BingoMapperHelper(sdk,
                    new bingo.mapping.BingoTimeMapper(sdk, new app.util2.TimeHelper()), self().currencyApiProvider.get()))),
            new com.velnedex.ballybet.casino.vault.domain.provider.VaultSectionProviderHelper(
                new com.velnedex.ballybet.casino.vault.domain.usecase.GetDfgRewardsUseCase(vault), self().promotionUseCaseProvider.get(),
                self().offersUseCaseProvider.get(), vault::getVaultHeroBanner));
      });

  /** The web sockets (the dev menu's tester): on the environment's address; HttpClientProvider is a marker with no members. */
  public final dagger.internal.Provider<websocket.ConnectorFactory> webSocketManagerProvider = dagger.internal.DoubleCheck.provider(
      () -> new websocket.WebSocketConnectorFactory(new websocket.HttpClientProvider() { },
          new websocket.WebSocketUrlProvider(self().environmentProvider.get()), self().restHeadersProvider.get()));

  /** Schedules the app's background work on WorkManager. */
  public final dagger.internal.Provider<app.scheduling.WorkScheduler> workSchedulerProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.scheduling.WorkSchedulerImpl(androidx.work.impl.WorkManagerImpl.getInstance(context())));

  /** Formats XMPP messages for the debug notification. */
  public final dagger.internal.Provider<xmppdebug.XmppDebugNotificationMapper> xmppDebugNotificationMapperProvider =
      dagger.internal.DoubleCheck.provider(() -> new xmpp2.XmppMessageFormatter());

  /** The XMPP session: the security token from the backend, the chat host from the stored environment, over xmppStateEventProvider's XmppManagerImpl. */
  public final dagger.internal.Provider<com.velnedex.ballybet.core.managers.xmpp.XmppManager> xmppManagerProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.core.managers.xmpp.XmppManager(
          (com.velnedex.ballybet.features.network.xmpp.XmppManagerImpl) self().xmppStateEventProvider.get(), self().networkClientProvider.get(),
          self().keyValueStorageProvider.get(), self().loginStorageProvider.get(), self().lifecycleOwnerProvider.get()));

  /** The XMPP connection (XmppManagerImpl, the one instance xmppManagerProvider drives): its states and events go on the event bus. */
  public final dagger.internal.Provider<xmppapi.XmppStateEventProvider> xmppStateEventProvider =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.features.network.xmpp.XmppManagerImpl(new app.xmpp.XmppConnectionHelper(),
          new com.velnedex.ballybet.core.managers.xmpp.XmppEventHandlerImpl(self().eventHandlerProvider.get(), self().jsonParserProvider.get()),
          new app.xmpp.XmppEventGenerator(), self().networkClientProvider.get(), self().lifecycleOwnerProvider.get()));

  // FragmentInjectorImpl's own fields.

  /** The maintenance screen's push token handler. */
  public final dagger.internal.Provider<app.callback.PushTokenHandler> analytics = () -> this.pushTokenHandlerProvider.get();

  /** The maintenance screen's work scheduler. */
  public final dagger.internal.Provider<app.scheduling.WorkScheduler> preferences = () -> this.workSchedulerProvider.get();

  /** The maintenance screen's logout. */
  public final dagger.internal.Provider<logout.LogoutUseCase> verticalAgnosticProvider = () -> this.logoutUseCaseProvider.get();

  /** The offer tiles' web view client (lobby, promotions, vault). */
  public final dagger.internal.Provider<com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient> webViewClient =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.offers.presentation.webclient.OfferTileWebViewClient(
          this.sdkServicesProvider.get(), new app.resources.util.RawResourceReader(context())));

  /** The offer info screen's web view client. */
  public final dagger.internal.Provider<com.velnedex.ballybet.casino.offersinfo.presentation.webclient.OfferInfoWebViewClient> offerInfoWebViewClient =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.offersinfo.presentation.webclient.OfferInfoWebViewClient(
          this.sdkServicesProvider.get(), new app.resources.util.RawResourceReader(context())));

  /** The promotion info screen's web view client. */
  public final dagger.internal.Provider<com.velnedex.ballybet.casino.promotioninfo.presentation.webclient.PromotionWebViewClient> promotionInfoWebViewClient =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.promotioninfo.presentation.webclient.PromotionWebViewClient(
          this.sdkServicesProvider.get()));

  /** The game info screen's web view client (help links). */
  public final dagger.internal.Provider<app.help.HelpWebViewClient> gameInfoWebViewClient =
      dagger.internal.DoubleCheck.provider(() -> new app.help.HelpWebViewClient(new help.HelpUrlManager()));

  /** The game screen's web view client. */
  public final dagger.internal.Provider<com.velnedex.ballybet.casino.game.presentation.webclient.GameWebViewClient> gameApi =
      dagger.internal.DoubleCheck.provider(() -> new com.velnedex.ballybet.casino.game.presentation.webclient.GameWebViewClient(
          this.sdkServicesProvider.get(), new app.resources.util.RawResourceReader(context()), new help.HelpUrlManager()));

  /** The game screen's tracker: the game analytics. */
  public final dagger.internal.Provider<gameanalytics.GameAnalytics> gameTracker = () -> this.gameAnalyticsProvider.get();

  /** What the app asks the casino to open: the casino navigation connector's flows. */
  public final dagger.internal.Provider<screens.ScreenNavigationApi> screenNavigationApi = () -> this.casinoGamesSourceProvider.get();

  /** The sports web view's message bus. */
  public final dagger.internal.Provider<messaging.MessageBus> messageBus = dagger.internal.DoubleCheck.provider(() -> new messaging.MessageBus());

  /** The sports web view client's bus. */
  public final dagger.internal.Provider<webclient.WebViewClientBus> webViewClientBus =
      dagger.internal.DoubleCheck.provider(() -> new webclient.WebViewClientBus());

  /** The sports fragment's router: the sports vertical's navigation API. */
  public final dagger.internal.Provider<sportsnavigation.SportsNavigationApi> sportsRouter = () -> this.sportsConfigProvider.get();

  /** Reads the MFE bridge's events (the sports web view's) with the app's Gson. */
  public final dagger.internal.Provider<com.google.gson.JsonDeserializer<app.bridge.BridgeAction>> eventDeserializer =
      dagger.internal.DoubleCheck.provider(() -> new mfe.events.MfeEventParser(this.jsonParserProvider.get()));

  /** Reads the app's raw resources. */
  public final dagger.internal.Provider<utils.FileUtils> fileUtils =
      dagger.internal.DoubleCheck.provider(() -> new app.util.AndroidResourceReader(this.resourcesProvider.get()));

  /** The MFEs' request settings: stored values, cookie consent, the player's login and the request headers. */
  public final dagger.internal.Provider<mfe.LocalMfeConfigProvider> localMfeConfigProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.config6.RequestInfoProvider(AppComponent.this.keyValueStorageProvider.get(),
          new app.storage2.ConsentCookieStore(AppComponent.this.keyValueStorageProvider.get(), AppComponent.this.environmentProvider.get(),
              this.jsonParserProvider.get()), AppComponent.this.loginStorageProvider.get(), AppComponent.this.restHeadersProvider.get()));

  /** The sports micro front end's configuration (the remote config's sports entry on the stored environment and member). */
  public final dagger.internal.Provider<webclient.ConfigurationProvider> mfeConfigurationProvider =
      dagger.internal.DoubleCheck.provider(() -> new app.sports.mfe.SportsConfigurationProvider(
          new app.config6.RemoteMfeConfigProvider(this.configRepositoryProvider.get()), this.localMfeConfigProvider.get()));

  /** The features' remote flags (the sports script's). */
  public final dagger.internal.Provider<app.common.model.RemoteFeatureConfigurationProvider> featureFlags =
      () -> this.remoteFeatureConfigurationProvider.get();

  /** The application context (the sports web view's cookie manager). */
  public final Context getApplicationContext() {
    return context();
  }

  /** The fragments' feature navigator: the app's navigation helper. */
  public final navigation.FeatureNavigator createFeatureNavigator() {
    return createNavigationHelper();
  }

  /** The app's cookies (HTTP and web view), with the unique tracker cookie kept in the app's storage. */
  public final dagger.internal.Provider<cookies.CookieManager2> cookieApi = dagger.internal.DoubleCheck.provider(
      () -> new net.melbetec.CookieJarImpl(self().environmentProvider.get(), self().cookieManagerProvider.get(), self().appStorageProvider.get(),
          new network.config.UniqueTrackerStore(self().keyValueStorageProvider.get())));

  // ActivityInjectorComponent's and the other activity-side injectors' members (helper dia).

  /** The app's navigation to its features: the router, the environment, the cookies and the process's scope. */
  public final Provider<navigation.FeatureNavigator> featureNavigatorProvider = DoubleCheck.provider(this::createFeatureNavigatorImpl);

  private navigation.FeatureNavigator createFeatureNavigatorImpl() {
    return new com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl(launchStateProvider.get(), environmentProvider.get(),
        cookieApi.get(), eventHandlerProvider.get(), new intents.IntentWrapperImpl(), behaviorTrackerHandlerProvider.get(),
        new app.navigation3.QuickDepositRouteResolver(quickDepositDataSourceProvider.get()), lifecycleOwnerProvider.get(),
        remoteFeatureConfigurationProvider.get());
  }

  public final navigation.FeatureNavigator createNavigationHelper() {
    return featureNavigatorProvider.get();
  }

  /** The screens' logo links (the view model component's LogoUrlProvider), one for the activities. */
  public final Provider<logo.LogoProvider> logoUrlProvider = DoubleCheck.provider(() -> logoUrlProvider(this));

  public static logo.LogoProvider createDeepLinkRouter(AppComponent component) {
    return component.logoUrlProvider.get();
  }

  /** The location checks' storage, over the app's stored values (the casino's geofencing checker reads it). */
  public final app.geolocation.GeoFencingStorage createSessionDataStore() {
    return new app.geolocation.GeoFencingStorage(keyValueStorageProvider.get());
  }

  /** The activities' readings of view model component fields (vma's, vmb's): joined to them at the merge. */
  public final Provider<login.ObserveLoggedInStatusUseCase> injected = () -> this.observeLoggedInStatusProvider.get();
  public final Provider<app.config.ConfigRepository> appStateRepository = () -> this.configRepositoryProvider.get();
  public final Provider<app.casino.cache.GameCacheApi> geoRestrictionChecker = () -> this.instantSearchGameCacheProvider.get();
  public final Provider<logout.LogoutUseCase> verticalSessionManager = () -> this.logoutUseCaseProvider.get();
  public final Provider<app.flags2.OtpBypassHandler> activitySelectionRepository = () -> this.otpBypassHandlerProvider.get();
  public final Provider<maintenance.FirebaseUnderMaintenanceConfigProvider> launcherStartupManager = () -> this.maintenanceConfigProvider.get();
  public final Provider<behavior.BehaviorTrackerHandler> behaviorTrackerHandler = () -> this.behaviorTrackerHandlerProvider.get();
  public final Provider<dates.DateUtils2> loginConfigProvider = () -> this.dateFormatterProvider.get();
  public final Provider<navigation.NavigationLinkResolver> featureMapper = () -> this.helpAwareNavigationResolverProvider.get();

  /**
   * The app's router: the whitelisted domains from the raw resources, the web view route groups in their order, on
   * the process's lifecycle (the native features' routes have no members to give).
   */
  public final Provider<com.velnedex.ballybet.routing.Router> launchStateProvider = DoubleCheck.provider(this::createRouter);

  private com.velnedex.ballybet.routing.Router createRouter() {
    return new com.velnedex.ballybet.routing.Router(new app.util.AndroidResourceReader(context().getResources()), urlUtilsProvider.get(),
          intentUtilsProvider.get(), eventHandlerProvider.get(), routeRuleOrchestratorProvider.get(),
          new routing.RouteConfig(new routing.FeatureRouteProvider() { }, new routing.WebViewRouteProviderImpl()),
          processLifecycleProvider.get());
  }

  /** The verticals' session tracker. */
  public final Provider<session.SessionTracker> sessionTimerManager = DoubleCheck.provider(session.SessionTracker::new);

  /** The verticals' deep link handling: the app's deep link executor. */
  public final Provider<links.DeepLinkHandler> verticalDeepLinkHandler = () -> url -> this.deepLinkHandlerProvider.get().execute(url);

  /** The web view's and the rewards hub's readings of the view model component's fields. */
  public final Provider<urlutils.UrlUtils> urlUtils = () -> this.urlUtilsProvider.get();
  public final Provider<googlepay.GooglePayHandler> googlePayHandler = () -> this.googlePayHandlerProvider.get();
  public final Provider<cookies.CookieManager2> resolver = () -> this.cookieApi.get();
  public final Provider<storage.StorageProvider> microAppJsHandler = () -> this.appStorageProvider.get();
  public final Provider<reward.webview.MicroAppConfigProvider> rewardViewModelLazy = () -> this.microAppConfigProvider.get();
  public final Provider<navigation.FeatureNavigator> rewardNavigator = () -> this.featureNavigatorProvider.get();

  /** The web view's raw resources (the whitelisted domains, the micro apps' scripts). */
  public final Provider<utils.FileUtils> microAppDataProvider = () -> new app.util.AndroidResourceReader(context().getResources());

  /** The micro front ends' configuration, from the app configuration. */
  public final Provider<microapp.MfeConfigRepository> microAppJsConfig = () -> new microapp.MfeConfigRepository(this.configRepositoryProvider.get());

  /** The web view's data: the stored values and the member's login. */
  public final Provider<app.webview.callback.WebViewDataMapper> webViewDataMapper = this::createWebViewDataMapper;

  private app.webview.callback.WebViewDataMapper createWebViewDataMapper() {
    return new com.velnedex.ballybet.core.ui.webview.WebViewDataMapperImpl(keyValueStorageProvider.get(), loginStorageProvider.get());
  }

  /** The verticals' dialogs: the blocked or paused flow's alerts. */
  public Provider<com.velnedex.ballybet.ui.common.DialogHandler> inAppMessageManager =
      DoubleCheck.provider(() -> new com.velnedex.ballybet.ui.common.InAppMessageManager());

  /** The verticals' greeting of a member who just logged in (a toast). */
  public Provider<com.velnedex.ballybet.ui.common.AccountUiSetter> verticalStateObserver =
      DoubleCheck.provider(() -> new com.velnedex.ballybet.ui.common.VerticalStateObserver(context()));

  /** The network's state, watched by the verticals (its session check goes through the app's network client). */
  public final Provider<network.NetworkChangeDetector> networkChangeDetector = DoubleCheck.provider(this::createNetworkChangeDetector);

  private network.NetworkChangeDetector createNetworkChangeDetector() {
    return new com.velnedex.ballybet.features.networkchecker.NetworkLifecycleCallbacks(
        new com.velnedex.ballybet.features.networkchecker.NetworkProviderChangeDetector(context(), lifecycleOwnerProvider.get()),
        new com.velnedex.ballybet.features.networkchecker.IpChangeChecker(lifecycleOwnerProvider.get(),
            new com.velnedex.ballybet.features.networkchecker.usecase.SessionCheckUseCase(
                new sessioncheck.SessionCheckApi(networkClientProvider.get()))));
  }

  /** A new activity-retained component for each activity that is not a recreation of one. */
  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ComponentHolder(this);
  }

  /** The push service's component. */
  @Override
  public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ActivityHolder(this);
  }

  /** The fragments' getContext fix stays on (nothing in the tree disables it). */
  @Override
  public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /** The push set-up the remote configuration gives: its Adobe Campaign settings. */
  public final Provider<app.push.PushConfiguration> pushConfigurationProvider = DoubleCheck.provider(
      () -> new app.push.RemoteConfigPushConfiguration(context(), self().configRepositoryProvider.get(), self().appConfigurationProvider.get()));

  public static app.push.PushConfiguration createRemoteConfigRepository(AppComponent component) {
    return component.pushConfigurationProvider.get();
  }

  /** The push service's notification settings: the environment. */
  public final Provider<EnvironmentProvider> notificationSettings = () -> environmentProvider.get();

  /** The Adobe Campaign registration: the push token, the member's login and the campaign's settings. */
  public Provider<com.velnedex.ballybet.common.push.AdobeCampaignDependantInitializer> adobeInitializer = DoubleCheck.provider(
      () -> new com.velnedex.ballybet.common.push.AdobeCampaignDependantInitializer(context(), self().pushTokenHandlerProvider.get(),
          self().loginStorageProvider.get(), self().pushConfigurationProvider.get(), new app.push.NeoLaneHandler()));

}
