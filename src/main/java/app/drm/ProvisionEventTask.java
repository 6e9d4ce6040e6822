package app.drm;

import com.google.android.exoplayer2.drm.b_2;

public final class ProvisionEventTask implements Runnable {

    @Override
    public final void run() {
        b_2.a_2 event = this.event;
        // Forwards both event fields to owner.A, read when the task runs, not at construction.
        owner.A(event.a, event.b);
    }

    public final b_2.a_2 event;
    public final b_2 owner;

    public ProvisionEventTask(b_2.a_2 event, b_2 eventListener) {
        this.event = event;
        this.owner = eventListener;
    }
}
