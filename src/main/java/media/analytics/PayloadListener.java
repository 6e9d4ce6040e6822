/*
 * A listener event that holds a payload from its constructor; invoke only casts its listener to
 * PlaybackEventListener and null-checks it.
 */
package media.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PayloadListener implements ListenerSet.Event {
    public final Object payload;

    @Override
    public final void invoke(Object playerOrListener) {
        ((PlaybackEventListener) playerOrListener).getClass();
    }

    public PayloadListener(PlaybackEventListener.MediaEvent mediaEvent, Object payload, long timeMs) {
        this.payload = payload;
    }
}
