package app.di;

/**
 * Groups the app component, a scope and an activity-level component, all fixed at construction.
 */
public final class ComponentTriple {
  public final AppComponent component;

  public final ComponentImpl scope;

  public final ActivityInjectorComponent extra;

  public ComponentTriple(AppComponent component, ComponentImpl scope, ActivityInjectorComponent
      extra) {
    this.component = component;
    this.scope = scope;
    this.extra = extra;
  }
}
