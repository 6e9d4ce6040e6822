package app.drm;

import com.google.android.exoplayer2.drm.b_2;

public final class ErrorEventTask implements Runnable {

    @Override
    public final void run() {
        b_2.a_2 event = this.event;
        // Forwards both event fields plus the stored exception, unchanged, to owner.b0.
        owner.b0(event.a, event.b, this.exception);
    }

    public final b_2.a_2 event;
    public final Exception exception;
    public final b_2 owner;

    public ErrorEventTask(b_2.a_2 event, b_2 eventListener, Exception exc) {
        this.event = event;
        this.owner = eventListener;
        this.exception = exc;
    }
}
