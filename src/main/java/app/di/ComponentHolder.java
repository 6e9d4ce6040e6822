package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Wraps one AppComponent reference, which is set once and never reassigned.
 */
public final class ComponentHolder implements ActivityRetainedComponentBuilder {
  public final AppComponent component;

  public ComponentHolder(AppComponent component) {
    this.component = component;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    return this;
  }

  /** A new retained component for each activity that is not a recreation of one. */
  @Override
  public ComponentImpl build() {
    return new ComponentImpl(component);
  }
}
