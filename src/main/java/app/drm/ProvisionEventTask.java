package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class ProvisionEventTask implements Runnable {

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        // Forwards both event fields to owner.onDrmKeysRestored, read when the task runs, not at construction.
        owner.onDrmKeysRestored(event.windowIndex, event.mediaPeriodId);
    }

    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;

    public ProvisionEventTask(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener eventListener) {
        this.event = event;
        this.owner = eventListener;
    }
}
