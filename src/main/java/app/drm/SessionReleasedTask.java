/*
 * Runnable that defers a session-released notification. It holds an EventDispatcher and a
 * DrmSessionEventListener until some executor runs it.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class SessionReleasedTask implements Runnable {

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        // Forwards both event fields to owner.onDrmSessionReleased when the task runs.
        owner.onDrmSessionReleased(event.windowIndex, event.mediaPeriodId);
    }

    /**
     * Both are stored as given; a null owner only fails when run is called.
     */
    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;

    public SessionReleasedTask(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener eventListener) {
        this.event = event;
        this.owner = eventListener;
    }
}
