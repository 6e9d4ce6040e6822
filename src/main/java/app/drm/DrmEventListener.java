/*
 * Relays platform MediaDrm events to the Handler held by the session manager behind a
 * DefaultDrmSessionManager.a_2 listener. Each event code and session ID is posted there as a
 * message.
 */
package app.drm;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventListener implements MediaDrm.OnEventListener {

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(android.media.MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        FrameworkMediaDrm frameworkMediaDrm = this.drm;
        com.google.android.exoplayer2.drm.f_2.b_2 eventListener = this.listener;
        // The getClass() calls force a NullPointerException early if drm or the Handler is null.
        frameworkMediaDrm.getClass();
        // The cast cannot fail, because the constructor only accepts DefaultDrmSessionManager.a_2.
        // The Handler is read again on every event.
        Handler handler = ((DefaultDrmSessionManager.a_2)eventListener).this$0.y;
        handler.getClass();
        // The message's what field holds the event code and its obj field the session ID; extra
        // and data are dropped.
        handler.obtainMessage(event, sessionId).sendToTarget();
    }

    public final com.google.android.exoplayer2.drm.f_2.b_2 listener;
    public final FrameworkMediaDrm drm;

    public DrmEventListener(FrameworkMediaDrm frameworkMediaDrm, DefaultDrmSessionManager.a_2 managerListener) {
        this.drm = frameworkMediaDrm;
        this.listener = managerListener;
    }
}
