package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Pairs an app component with one scoped ComponentImpl, and both are final.
 */
public final class ComponentPairHolder implements ViewModelComponentBuilder {
  public final AppComponent component;

  public final ComponentImpl scope;

  public ComponentPairHolder(AppComponent component, ComponentImpl scope) {
    this.component = component;
    this.scope = scope;
  }

  /** The saved state of the view model the component is built for. */
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  /** A view model component for one view model, over this activity's retained component. */
  @Override
  public ViewModelComponent build() {
    return new ViewModelComponent(component, scope, savedStateHandle);
  }
}
