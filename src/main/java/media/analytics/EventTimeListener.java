/*
 * A listener event that captures an event time, a window index and a position in milliseconds.
 * When invoked, it hands all three to the listener's onPositionDiscontinuity.
 */
package media.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeListener implements ListenerSet.Event {
    public final PlaybackEventListener.MediaEvent eventTime;
    public final long positionMs;
    public final int windowIndex;

    @Override
    public final void invoke(Object playerOrListener) {
        // A listener of any other type fails here with ClassCastException before any callback
        // runs.
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) playerOrListener;
        int windowIndex = this.windowIndex;
        long positionMs = this.positionMs;
        playbackEventListener.onPositionDiscontinuity(this.eventTime, windowIndex, positionMs);
    }

    /**
     * The window index and position are stored separately from the event time, so invoke forwards
     * them unchanged.
     */
    public EventTimeListener(PlaybackEventListener.MediaEvent mediaEvent, int windowIndex, long positionMs, long durationMs) {
        this.eventTime = mediaEvent;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
