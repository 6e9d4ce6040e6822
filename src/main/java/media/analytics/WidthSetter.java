/*
 * A static helper that sets the width on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class WidthSetter {
    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
