package app.di;

/**
 * Carries an app-level component together with one scoped ComponentImpl; both references are fixed
 * at construction.
 */
public final class ComponentPair {
  public final AppComponent component;

  public final ComponentImpl scope;

  public ComponentPair(AppComponent component, ComponentImpl scope) {
    this.component = component;
    this.scope = scope;
  }
}
