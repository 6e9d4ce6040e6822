/*
 * Runnable that reports a session acquisition to a DrmSessionEventListener. It passes the
 * dispatcher's window index and media period ID plus a stored int.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class KeysRestoredTask implements Runnable {

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        DrmSessionEventListener eventListener = this.owner;
        // getClass() forces a NullPointerException when owner is null, before onDrmSessionAcquired is called.
        eventListener.getClass();
        eventListener.onDrmSessionAcquired(event.windowIndex, event.mediaPeriodId, this.code);
    }

    /**
     * Passed unchanged as the third argument of onDrmSessionAcquired; no range is enforced.
     */
    public final int code;
    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;

    /**
     * The int argument i becomes code.
     */
    public KeysRestoredTask(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener eventListener, int i) {
        this.event = event;
        this.owner = eventListener;
        this.code = i;
    }
}
