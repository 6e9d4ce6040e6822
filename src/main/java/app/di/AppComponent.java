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
}
