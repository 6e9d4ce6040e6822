package app.drm;

import Lf.N_2;

import android.media.MediaDrm;

public final class MediaDrmExceptions {

    public static int getMediaDrmErrorCode(Throwable throwable) {
        // Unchecked cast: call only after isMediaDrmStateException returns true, or a
        // ClassCastException follows.
        return N_2.p(N_2.q(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
    }

    public static boolean isMediaDrmStateException(Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }
}
