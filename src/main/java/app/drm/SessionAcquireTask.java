/*
 * Runnable that acquires a session for a DefaultDrmSessionManager.c_2 holder. It stores the
 * manager's g result in holder.b and adds the holder to the manager's n collection, which
 * SessionReleaseTask later undoes.
 */
package app.drm;

import android.os.Looper;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public final class SessionAcquireTask implements Runnable {

    @Override
    public final void run() {
        DefaultDrmSessionManager.c_2 reference = this.holder;
        DefaultDrmSessionManager defaultDrmSessionManager = reference.this$0;
        // Skipped when the manager's p is zero or holder.c is set; SessionReleaseTask sets c, so a
        // holder released before this runs is not reacquired.
        if (defaultDrmSessionManager.p != 0 && !reference.c) {
            Looper looper = defaultDrmSessionManager.t;
            // Forces a NullPointerException if the manager has no Looper.
            looper.getClass();
            reference.b = defaultDrmSessionManager.g(looper, reference.a, format, false);
            defaultDrmSessionManager.n.add(reference);
        }
    }

    public final DefaultDrmSessionManager.c_2 holder;

    public final com.google.android.exoplayer2.n_2 format;

    public SessionAcquireTask(DefaultDrmSessionManager.c_2 sessionReference, com.google.android.exoplayer2.n_2 format) {
        this.holder = sessionReference;
        this.format = format;
    }
}
