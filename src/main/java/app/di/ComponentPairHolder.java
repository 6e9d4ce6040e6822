package app.di;

/**
 * Pairs an app component with one scoped ComponentImpl, and both are final.
 */
public final class ComponentPairHolder {
  public final AppComponent component;

  public final ComponentImpl scope;

  public ComponentPairHolder(AppComponent component, ComponentImpl scope) {
    this.component = component;
    this.scope = scope;
  }
}
