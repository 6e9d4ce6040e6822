/*
 * Writes track state 0 to the builder, the counterpart of TrackStateOnSetter's 1.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateOffSetter {
    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }
}
