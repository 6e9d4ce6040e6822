package app.di;

/**
 * Holds the app component reference, which is set once and never reassigned.
 */
public final class ActivityHolder {
  public final AppComponent component;

  public ActivityHolder(AppComponent component) {
    this.component = component;
  }
}
