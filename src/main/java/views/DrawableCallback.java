/*
 * Callback for drawable changes whose default implementation ignores the notification.
 */
package views;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    default void onDrawableChanged(Drawable drawable) {
    }
}
