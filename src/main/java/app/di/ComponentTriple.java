/*
 * Fragment component builder that records the fragment and builds a FragmentInjectorImpl over the
 * app, retained and activity components.
 */
package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ComponentTriple implements FragmentComponentBuilder {
  public final AppComponent component;

  public final ComponentImpl scope;

  public final ActivityInjectorComponent extra;

  public ComponentTriple(AppComponent component, ComponentImpl scope, ActivityInjectorComponent
      extra) {
    this.component = component;
    this.scope = scope;
    this.extra = extra;
  }

  /** The fragment the component is built for. */
  public Fragment fragment;

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  /**
   * If fragment(...) has not been called first, the field is still null and null is passed into
   * FragmentInjectorImpl.
   */
  @Override
  public FragmentInjectorImpl build() {
    return new FragmentInjectorImpl(component, scope, extra, fragment);
  }
}
