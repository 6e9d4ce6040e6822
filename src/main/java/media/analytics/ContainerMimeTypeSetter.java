/*
 * A static helper that sets the container MIME type on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class ContainerMimeTypeSetter {
    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }
}
