/*
 * A static helper that sets the height on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class HeightSetter {
    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }
}
