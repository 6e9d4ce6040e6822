/*
 * A static helper that sets the media duration, in milliseconds, on a platform playback-metrics
 * builder.
 */
package media.analytics;

import android.media.metrics.PlaybackMetrics;

public final class MediaDurationSetter {
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }
}
