/*
 * A static helper that sets the bitrate on a platform track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class BitrateSetter {
    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
