/*
 * Hilt activity component builder that ignores the given Activity. Each build returns a new
 * ActivityInjectorComponent that shares the app component and the retained ComponentImpl passed
 * in.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ComponentPair implements ActivityComponentBuilder {
  public final AppComponent component;

  public final ComponentImpl scope;

  public ComponentPair(AppComponent component, ComponentImpl scope) {
    this.component = component;
    this.scope = scope;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    return this;
  }

  @Override
  public ActivityInjectorComponent build() {
    return new ActivityInjectorComponent(component, scope);
  }
}
