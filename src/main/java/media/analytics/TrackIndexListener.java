/*
 * A listener event that keeps an index from its constructor and, when invoked, passes it to the
 * listener's onRepeatModeChanged.
 */
package media.analytics;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackIndexListener implements ListenerSet.Event {
    public final int trackIndex;

    @Override
    public final void invoke(Object playerOrListener) {
        PlaybackEventListener playbackEventListener = (PlaybackEventListener) playerOrListener;
        playbackEventListener.getClass();
        // The index is handed over unchanged, so a stored value of 2 arrives as argument 2, and a
        // non-listener argument fails at the cast first.
        playbackEventListener.onRepeatModeChanged(this.trackIndex);
    }

    public TrackIndexListener(PlaybackEventListener.MediaEvent mediaEvent, int trackIndex, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.trackIndex = trackIndex;
    }
}
