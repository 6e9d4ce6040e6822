package app.di;

/**
 * Builds providers that are keyed by id on the app component.
 */
public final class ProviderFactory {
  // Create provider
  public static gj.c_2 createProvider(AppComponent component, int id) {
    // The id must match a case in AppComponent.SwitchingProvider.
    return gj.a_2.a(new AppComponent.SwitchingProvider<>(component, id));
  }
}
