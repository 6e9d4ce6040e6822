/*
 * Sets a fixed player name on the builder and returns the builder for chaining.
 */
package media.analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlayerNameSetter {
    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }
}
