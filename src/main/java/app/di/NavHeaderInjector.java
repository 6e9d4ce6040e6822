/*
 * View-level component that fills a NavHeaderView's dependencies from the AppComponent it wraps.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView;
import formatting.HeaderFormatter;
import navheader.ViewInjector;

public final class NavHeaderInjector implements ViewInjector, ViewComponent, GeneratedComponent {
  public final AppComponent component;

  public NavHeaderInjector(AppComponent component) {
    this.component=component;
  }

  @Override
  public final void injectNavHeaderView(NavHeaderView view) {
    AppComponent component = this.component;
    // The session, configuration and analytics managers come from the component's providers, so
    // whether they are shared depends on how AppComponent built each provider.
    view.sessionManager = component.sessionManagerProvider.get();
    view.configurationManager = component.configurationManagerProvider.get();
    view.navigationHelper = component.navigationHelper();
    view.analyticsManager = component.analyticsManagerProvider.get();
    // HeaderFormatter is constructed directly, so each injected view gets its own instance.
    view.headerFormatter = new HeaderFormatter();
    // The image loader comes from a static AppComponent helper that receives the component.
    view.imageLoader = AppComponent.imageLoader(component);
  }
}
