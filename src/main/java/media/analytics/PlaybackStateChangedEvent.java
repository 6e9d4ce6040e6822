package media.analytics;

import util.ListenerGroup;

/**
 * invoke only null-checks the listener through getClass() and calls nothing on it.
 */
public final class PlaybackStateChangedEvent implements ListenerGroup.Event {
    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }
}
