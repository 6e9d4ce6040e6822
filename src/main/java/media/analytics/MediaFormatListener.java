/*
 * A listener event that holds a VideoSize and, when invoked, hands it to the listener's
 * onMediaFormatChanged.
 */
package media.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class MediaFormatListener implements ListenerSet.Event {
    public final VideoSize mediaFormat;

    @Override
    public final void invoke(Object listener) {
        // The cast throws ClassCastException for a listener of another type, before the size is
        // delivered.
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
        VideoSize mediaFormat = this.mediaFormat;
        playbackEventListener.onMediaFormatChanged(mediaFormat);
        int width = mediaFormat.width;
    }

    /**
     * Stores only the video size; invoke passes this same object to each listener it is called
     * with.
     */
    public MediaFormatListener(PlaybackEventListener.MediaEvent mediaEvent, VideoSize mediaFormat) {
        this.mediaFormat = mediaFormat;
    }
}
