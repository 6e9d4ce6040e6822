/*
 * Releases a DefaultDrmSessionManager.c_2 holder once. It calls b with holder.a on holder.b if
 * set, removes the holder from the manager's n collection and sets c.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public final class SessionReleaseTask implements Runnable {

    @Override
    public final void run() {
        DefaultDrmSessionManager.c_2 holder = this.holder;
        // The c flag makes a second run a no-op.
        if (!holder.c) {
            // b stays null if SessionAcquireTask skipped this holder.
            if (holder.b != null) {
                holder.b.b(holder.a);
            }
            holder.this$0.n.remove(holder);
            holder.c = true;
        }
    }

    public final DefaultDrmSessionManager.c_2 holder;

    public SessionReleaseTask(DefaultDrmSessionManager.c_2 sessionReference) {
        this.holder = sessionReference;
    }
}
