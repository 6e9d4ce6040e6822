/*
 * A static helper that sets the codec name on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class CodecNameSetter {
    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }
}
