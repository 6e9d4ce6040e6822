/*
 * A static factory that returns a new platform playback-metrics builder on each call.
 */
package media.analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsBuilderFactory {
    public static PlaybackMetrics.Builder createBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
