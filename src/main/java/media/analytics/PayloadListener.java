package media.analytics;

import util.ListenerGroup;

public final class PayloadListener implements ListenerGroup.Event {
    public final Object payload;

    @Override
    public final void invoke(Object playerOrListener) {
        ((PlaybackEventListener) playerOrListener).getClass();
    }

    /**
     * Only the payload is kept; the event and timestamp arguments are dropped.
     */
    public PayloadListener(PlaybackEventListener.MediaEvent mediaEvent, Object payload, long timeMs) {
        this.payload = payload;
    }
}
