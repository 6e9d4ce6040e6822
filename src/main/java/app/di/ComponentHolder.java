package app.di;

/**
 * Wraps one AppComponent reference, which is set once and never reassigned.
 */
public final class ComponentHolder {
  public final AppComponent component;

  public ComponentHolder(AppComponent component) {
    this.component = component;
  }
}
