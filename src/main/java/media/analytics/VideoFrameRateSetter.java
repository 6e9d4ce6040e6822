/*
 * A static helper that sets the video frame rate, as a float, on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class VideoFrameRateSetter {
    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }
}
