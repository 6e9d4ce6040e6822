package media.analytics;

import util.ListenerGroup;
import video.VideoDimensions;

public final class MediaFormatListener implements ListenerGroup.Event {
    public final VideoDimensions mediaFormat;

    @Override
    public final void invoke(Object listener) {
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) listener;
        VideoDimensions mediaFormat = this.mediaFormat;
        playbackEventListener.onMediaFormatChanged(mediaFormat);
        // With a null format, the listener is still called first, and then this read throws
        // NullPointerException.
        int width = mediaFormat.width;
    }

    public MediaFormatListener(PlaybackEventListener.MediaEvent mediaEvent, VideoDimensions mediaFormat) {
        this.mediaFormat = mediaFormat;
    }
}
