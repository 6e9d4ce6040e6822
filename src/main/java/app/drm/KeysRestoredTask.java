package app.drm;

import com.google.android.exoplayer2.drm.b_2;

public final class KeysRestoredTask implements Runnable {

    @Override
    public final void run() {
        b_2.a_2 event = this.event;
        b_2 eventListener = this.owner;
        // getClass() forces a NullPointerException when owner is null, before Z is called.
        eventListener.getClass();
        // code is passed through unchanged as the third argument.
        eventListener.Z(event.a, event.b, this.code);
    }

    public final int code;
    public final b_2.a_2 event;
    public final b_2 owner;

    public KeysRestoredTask(b_2.a_2 event, b_2 eventListener, int i) {
        this.event = event;
        this.owner = eventListener;
        this.code = i;
    }
}
