/*
 * A static helper that sets the sample MIME type on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class SampleMimeTypeSetter {
    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }
}
