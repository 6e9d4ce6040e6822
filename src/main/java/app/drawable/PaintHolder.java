/*
 * Holds one static Paint shared by all callers, so changing its settings affects every user.
 */
package app.drawable;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public final class PaintHolder {
    @NotNull
    public static final Paint defaultPaint = new Paint(3);
}
