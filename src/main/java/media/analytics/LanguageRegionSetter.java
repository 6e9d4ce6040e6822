/*
 * A static helper that sets the language region on a track-change event builder.
 */
package media.analytics;

import android.media.metrics.TrackChangeEvent;

public final class LanguageRegionSetter {
    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }
}
