/*
 * A static helper that writes a channel count onto a platform track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class ChannelCountSetter {
    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
