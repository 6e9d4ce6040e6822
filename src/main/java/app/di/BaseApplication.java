/*
 * Application base that builds the app-wide AppComponent on demand and injects the MainApplication
 * subclass once. The constructor gives Hilt's ApplicationComponentManager a supplier that creates
 * each module and passes the modules to the AppComponent constructor; the manager calls the
 * supplier lazily and keeps the result. generatedComponent exposes that component, and onCreate
 * uses it for injection before calling through to Application.onCreate.
 */
package app.di;

import data.DataModule;
import api.ApiClientModule;
import api.ApiModule;
import locale.CurrencyModule;
import locale.LocaleModule;
import network.NetworkInterceptorModule;
import network.NetworkModule;
import tracking.TrackingModule;
import consent.ConsentModule;
import analytics.AnalyticsModule;
import image.ImageModule;
import core.ClockModule;
import core.StringFormatter;
import core.WorkModule;
import storage.SessionModule;
import storage.StorageModule;
import routing.RouterModule;
import scheduling.SchedulerModule;
import cache.CacheModule;
import app.measurement.MeasurementConfigProvider;
import android.app.Application;
import services.ServiceModule;
import com.velnedex.ballybet.application.MainApplication;
import permission.PermissionModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Owns the single app component; generatedComponent and onCreate both go through it.
   */
  public final ApplicationComponentManager component;

  /**
   * Guards onCreate so that injection runs at most once for this instance, even if onCreate is
   * entered again.
   */
  public boolean initialized;

  public BaseApplication() {
    this.initialized=false;
    // The supplier builds a fresh set of modules whenever it runs; one component is kept only
    // because the manager caches the first result.
    this.component=new ApplicationComponentManager(new ComponentSupplier() {
      public final AppComponent get() {
        ApplicationContextModule contextModule = new ApplicationContextModule(BaseApplication.this);
        DataModule dataModule = new DataModule();
        StringFormatter stringFormatter = new StringFormatter();
        MeasurementConfigProvider measurementConfigProvider = new MeasurementConfigProvider();
        ApiModule apiModule = new ApiModule();
        // A second MeasurementConfigProvider instance fills its own AppComponent constructor
        // parameter, separate from the first.
        MeasurementConfigProvider measurementConfigProvider2 = new MeasurementConfigProvider();
        NetworkModule networkModule = new NetworkModule();
        StorageModule storageModule = new StorageModule();
        SessionModule sessionModule = new SessionModule();
        ImageModule imageModule = new ImageModule();
        RouterModule routerModule = new RouterModule();
        LocaleModule localeModule = new LocaleModule();
        CurrencyModule currencyModule = new CurrencyModule();
        NetworkInterceptorModule networkInterceptorModule = new NetworkInterceptorModule();
        // Likewise, a second SessionModule instance is passed as a separate constructor argument.
        SessionModule sessionModule2 = new SessionModule();
        ClockModule clockModule = new ClockModule();
        TrackingModule trackingModule = new TrackingModule();
        ApiClientModule apiClientModule = new ApiClientModule();
        AnalyticsModule analyticsModule = new AnalyticsModule();
        CacheModule cacheModule = new CacheModule();
        SchedulerModule schedulerModule = new SchedulerModule();
        WorkModule workModule = new WorkModule();
        ServiceModule serviceModule = new ServiceModule();
        PermissionModule permissionModule = new PermissionModule();
        ConsentModule consentModule = new ConsentModule();
        // The argument order differs from the creation order (dataModule comes before
        // contextModule), so edits must follow the AppComponent constructor's parameter order, not
        // the lines above.
        return new AppComponent(dataModule, stringFormatter, contextModule, measurementConfigProvider, apiModule, measurementConfigProvider2, networkModule, storageModule, sessionModule, imageModule, routerModule, localeModule, currencyModule, networkInterceptorModule, sessionModule2, clockModule, trackingModule, apiClientModule, analyticsModule, cacheModule, schedulerModule, workModule, serviceModule, permissionModule, consentModule);
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return component.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so injected fields are already set when subclass
    // code after its super call runs. The cast requires the concrete application to be
    // MainApplication; any other subclass throws ClassCastException here.
    if (!initialized) {
      initialized = true;
      ((MainAppInjector) component.generatedComponent()).inject((MainApplication) this);
    }
    super.onCreate();
  }
}
