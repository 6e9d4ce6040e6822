/*
 * A static helper that sets the track-change reason on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReasonSetter {
    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }
}
