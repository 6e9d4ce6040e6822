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
public final class AppComponent implements MainAppInjector, GeneratedComponent {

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
   * Read by the SDK's services and the network client (see below), not built yet: the classes they need are not
   * in the build (the README's start section names them).
   */
  public Provider<growlmanager.BelneRioManager> belneRioManagerProvider;
  public Provider<headers.HeadersProvider> restHeadersProvider;
  public Provider<parser.HeaderParser> headerParserProvider;
  public Provider<reporting.NetworkErrorReporter> networkErrorReporterProvider;
  public Provider<app.network2.ApiService> apiServiceProvider;
  public Provider<navigation.ExternalScreenNavigationApi> externalScreenNavigationApiProvider;
  public Provider<app.config5.SessionApi> sessionApiProvider;
  public Provider<storage.StorageApi> storageApiProvider;
  public Provider<security.SecurityApi> securityApiProvider;
  public Provider<app.device.DeviceInfoApi> deviceInfoApiProvider;
  public Provider<app.xmpp4.XmppActionsApi> xmppActionsApiProvider;
  public Provider<app.config.provider.CasinoUrlApi> casinoUrlApiProvider;
  public Provider<headers.HeadersApi> headersApiProvider;
  public Provider<web.cookies.CookiesApi> cookiesApiProvider;
  public Provider<routing.RoutingApi> routingApiProvider;
  public Provider<config.CasinoConfigApi> casinoConfigApiProvider;
  public Provider<events.EventsApi> eventsApiProvider;
  public Provider<com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider> footerComponentProvider;
  public Provider<tracking.BehaviorTracker> behaviorTrackerProvider;
  public Provider<rewards.BallyRewardsApi> ballyRewardsApiProvider;
  public Provider<currency.CurrencyApi> currencyApiProvider;
  public Provider<font.FontNameProvider> fontNameProvider;
  public Provider<slotlimit.SlotLimitMenuOptionsApi> slotLimitMenuOptionsApiProvider;
  public Provider<reminder.CasinoSessionReminderApi> casinoSessionReminderApiProvider;
  public Provider<search.RemoteSearchConfigApi> remoteSearchConfigApiProvider;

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
            AccountFeatureDefaultsKt.getAccountFeatureGroup(), SymeZoConfigKt.getConfig()));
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
        case 18: return (T) new RetrofitProvider(new OkHttpClient(), c.jsonParserProvider.get(), c.environmentProvider.get()).getModel()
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

  /** The player's stored login (no implementation of storage.LoginStorage is in the tree yet). */
  public dagger.internal.Provider<storage.LoginStorage> loginStorageProvider;

  // ViewModelComponent's providers, accountApiProvider to getGameInfoProvider, and its static builders (helper vma).

  // ViewModelComponent's providers, headersProvider to xmppStateEventProvider, and FragmentInjectorImpl's (helper vmb).

  // ActivityInjectorComponent's and the other activity-side injectors' members (helper dia).

  /** The app's navigation to its features (FeatureNavigatorImpl, mgrcfg's, is not in the build yet). */
  public Provider<navigation.FeatureNavigator> featureNavigatorProvider;

  public final navigation.FeatureNavigator createNavigationHelper() {
    return featureNavigatorProvider.get();
  }

  /** The screens' logo links (LogoUrlProvider, mgrcfg's, is not in the build yet). */
  public Provider<logo.LogoProvider> logoUrlProvider;

  public static logo.LogoProvider createDeepLinkRouter(AppComponent component) {
    return component.logoUrlProvider.get();
  }

  /** The location checks' storage, over the app's stored values (the casino's geofencing checker reads it). */
  public final app.geolocation.GeoFencingStorage createSessionDataStore() {
    return new app.geolocation.GeoFencingStorage(keyValueStorageProvider.get());
  }

  /** The activities' readings of view model component fields (vma's, vmb's): joined to them at the merge. */
  public Provider<login.ObserveLoggedInStatusUseCase> injected;
  public Provider<app.config.ConfigRepository> appStateRepository;
  public Provider<app.casino.cache.GameCacheApi> geoRestrictionChecker;
  public Provider<logout.LogoutUseCase> verticalSessionManager;
  public Provider<app.flags2.OtpBypassHandler> activitySelectionRepository;
  public Provider<maintenance.FirebaseUnderMaintenanceConfigProvider> launcherStartupManager;
  public Provider<behavior.BehaviorTrackerHandler> behaviorTrackerHandler;
  public Provider<dates.DateUtils2> loginConfigProvider;
  public Provider<navigation.NavigationLinkResolver> featureMapper;

  /**
   * The app's router: the whitelisted domains from the raw resources, the web view route groups in their order, on
   * the process's lifecycle (the native features' routes have no members to give).
   */
  public final Provider<com.velnedex.ballybet.routing.Router> launchStateProvider = DoubleCheck.provider(this::createRouter);

  private com.velnedex.ballybet.routing.Router createRouter() {
    return new com.velnedex.ballybet.routing.Router(new app.util.AndroidResourceReader(context().getResources()), urlUtilsProvider.get(),
          intentUtilsProvider.get(), eventHandlerProvider.get(), new com.velnedex.ballybet.routing.RouteRuleOrchestrator(),
          new routing.RouteConfig(new routing.FeatureRouteProvider() { }, new routing.WebViewRouteProviderImpl()),
          processLifecycleProvider.get());
  }

  /** The verticals' session tracker. */
  public final Provider<session.SessionTracker> sessionTimerManager = DoubleCheck.provider(session.SessionTracker::new);

  /** The verticals' deep link handler (no class in the tree implements links.DeepLinkHandler). */
  public Provider<links.DeepLinkHandler> verticalDeepLinkHandler;

  /** The verticals' dialogs (no class in the tree implements DialogHandler). */
  public Provider<com.velnedex.ballybet.ui.common.DialogHandler> inAppMessageManager;

  /** The verticals' greeting of a member who just logged in (no class in the tree implements AccountUiSetter). */
  public Provider<com.velnedex.ballybet.ui.common.AccountUiSetter> verticalStateObserver;

  /** The network's state, watched by the verticals (its session check goes through the app's network client). */
  public final Provider<network.NetworkChangeDetector> networkChangeDetector = DoubleCheck.provider(this::createNetworkChangeDetector);

  private network.NetworkChangeDetector createNetworkChangeDetector() {
    return new com.velnedex.ballybet.features.networkchecker.NetworkLifecycleCallbacks(
        new com.velnedex.ballybet.features.networkchecker.NetworkProviderChangeDetector(context(), lifecycleOwnerProvider.get()),
        new com.velnedex.ballybet.features.networkchecker.IpChangeChecker(lifecycleOwnerProvider.get(),
            new com.velnedex.ballybet.features.networkchecker.usecase.SessionCheckUseCase(
                new sessioncheck.SessionCheckApi(networkClientProvider.get()))));
  }

  /** The push set-up the remote configuration gives (no class in the tree implements app.push.PushConfiguration). */
  public Provider<app.push.PushConfiguration> pushConfigurationProvider;

  public static app.push.PushConfiguration createRemoteConfigRepository(AppComponent component) {
    return component.pushConfigurationProvider.get();
  }

  /** The push service's notification settings: the environment. */
  public final Provider<EnvironmentProvider> notificationSettings = () -> environmentProvider.get();

  /** The Adobe Campaign registration (its push token handler is the view model component's: joined at the merge). */
  public Provider<com.velnedex.ballybet.common.push.AdobeCampaignDependantInitializer> adobeInitializer;

}
