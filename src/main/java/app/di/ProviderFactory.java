/*
 * Wraps AppComponent's id-selected SwitchingProvider in DoubleCheck, so each returned provider
 * creates its value once.
 */
package app.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ProviderFactory {
  // Create provider
  public static Provider createProvider(AppComponent component, int id) {
    return DoubleCheck.provider(new AppComponent.SwitchingProvider<>(component, id));
  }
}
