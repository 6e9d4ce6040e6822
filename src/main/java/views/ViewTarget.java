/*
 * Drawable callback that also exposes a non-null target view of type T.
 */
package views;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewTarget<T extends View> extends DrawableCallback {
    @NotNull
    T getView();
}
