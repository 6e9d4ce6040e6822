package app.drm;

import com.google.android.exoplayer2.drm.DefaultDrmSession;

/**
 * Runnable that calls b with a null argument on the stored DefaultDrmSession.
 */
public final class SessionCloseTask implements Runnable {

    @Override
    public final void run() {
        this.session.b(null);
    }

    public final DefaultDrmSession session;

    public SessionCloseTask(DefaultDrmSession defaultDrmSession) {
        this.session = defaultDrmSession;
    }
}
