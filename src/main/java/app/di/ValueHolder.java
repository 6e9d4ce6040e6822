package app.di;

import android.view.View;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Mutable slot holding any value; it starts as null until assigned.
 */
public final class ValueHolder implements ViewComponentBuilder {
  public Object value;

  /** The view the component is built for. */
  public View view;

  @Override
  public ViewComponentBuilder view(View view) {
    this.view = view;
    return this;
  }

  /** The view component is NavHeaderInjector, which is not in the build (its NavHeaderView fields exist nowhere). */
  @Override
  public ViewComponent build() {
    throw new IllegalStateException("NavHeaderInjector is not in the build");
  }
}
