/*
 * A listener event that holds a track list from its constructor; invoke only casts its listener to
 * PlaybackEventListener and null-checks it.
 */
package media.analytics;

import java.util.List;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackListListener implements ListenerSet.Event {
    public final List tracks;

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    public TrackListListener(PlaybackEventListener.MediaEvent mediaEvent, List tracks) {
        this.tracks = tracks;
    }
}
