/*
 * A player listener event whose invoke only casts the listener to PlaybackEventListener and
 * null-checks it.
 */
package media.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ShuffleModeChangedEvent implements ListenerSet.Event {
    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
