/*
 * Sets a fixed player version string on the builder and returns the builder for chaining.
 */
package media.analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlayerVersionSetter {
    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.1");
    }
}
