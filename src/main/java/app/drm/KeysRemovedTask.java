package app.drm;

import com.google.android.exoplayer2.drm.b_2;

public final class KeysRemovedTask implements Runnable {

    @Override
    public final void run() {
        b_2.a_2 event = this.event;
        // Forwards both event fields to owner.R when the task runs.
        owner.R(event.a, event.b);
    }

    public final b_2.a_2 event;
    public final b_2 owner;

    public KeysRemovedTask(b_2.a_2 event, b_2 eventListener) {
        this.event = event;
        this.owner = eventListener;
    }
}
