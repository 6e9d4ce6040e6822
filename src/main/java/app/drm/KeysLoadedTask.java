/*
 * Runnable that defers a keys-loaded notification. It keeps the dispatcher and listener so the
 * call happens on whichever thread runs it.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class KeysLoadedTask implements Runnable {

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        // Forwards both event fields to owner.onDrmKeysLoaded when the task runs.
        owner.onDrmKeysLoaded(event.windowIndex, event.mediaPeriodId);
    }

    /**
     * The window index and period ID are read from this dispatcher at run time, not at
     * construction.
     */
    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;

    public KeysLoadedTask(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener eventListener) {
        this.event = event;
        this.owner = eventListener;
    }
}
