/*
 * Runnable that defers a keys-removed notification to a DrmSessionEventListener until some
 * executor runs it.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class KeysRemovedTask implements Runnable {

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        // Forwards both event fields to owner.onDrmKeysRemoved when the task runs.
        owner.onDrmKeysRemoved(event.windowIndex, event.mediaPeriodId);
    }

    /**
     * Fields are only read in run; a null owner fails there with a NullPointerException.
     */
    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;

    public KeysRemovedTask(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener eventListener) {
        this.event = event;
        this.owner = eventListener;
    }
}
