/*
 * Runnable that carries an error report to a DrmSessionEventListener. It pairs an EventDispatcher
 * with the listener and the Exception, so the report runs on whatever thread later executes the
 * task.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class ErrorEventTask implements Runnable {

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        // Forwards both event fields plus the stored exception, unchanged, to owner.onDrmSessionManagerError.
        owner.onDrmSessionManagerError(event.windowIndex, event.mediaPeriodId, this.exception);
    }

    public final DrmSessionEventListener.EventDispatcher event;
    /**
     * Stored as given, including null; the exception is not wrapped.
     */
    public final Exception exception;
    public final DrmSessionEventListener owner;

    public ErrorEventTask(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener eventListener, Exception exc) {
        this.event = event;
        this.owner = eventListener;
        this.exception = exc;
    }
}
