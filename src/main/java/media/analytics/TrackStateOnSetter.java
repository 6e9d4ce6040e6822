/*
 * Writes track state 1 to the builder, the counterpart of TrackStateOffSetter.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateOnSetter {
    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
