/*
 * Hilt service component builder that ignores the given Service, so that service(...) just returns
 * this. Each build creates a new PushServiceInjector over the shared AppComponent.
 */
package app.di;

import android.app.Service;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ActivityHolder implements ServiceComponentBuilder {
  public final AppComponent component;

  public ActivityHolder(AppComponent component) {
    this.component = component;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    return this;
  }

  @Override
  public PushServiceInjector build() {
    return new PushServiceInjector(component);
  }
}
