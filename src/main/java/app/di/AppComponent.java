package app.di;

import android.content.Context;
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
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import data.DataModule;
import image.ImageModule;
import java.util.Collections;
import java.util.Set;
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
  }

  /** The application context. */
  public final Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder);
  }

  @Override
  public final void inject(MainApplication app) {
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ComponentHolder(this);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ActivityHolder(this);
  }

  /** The fragment context fix stays on: no module disables it. */
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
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
}
