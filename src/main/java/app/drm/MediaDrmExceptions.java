package app.drm;

import com.google.android.exoplayer2.util.Util;

import android.media.MediaDrm;

/**
 * Helpers for MediaDrm.MediaDrmStateException: a type test and an error-code lookup.
 */
public final class MediaDrmExceptions {

    /**
     * Casts unchecked, so callers must pass isMediaDrmStateException first. The diagnostic string
     * becomes a platform code, then an ExoPlayer error code.
     */
    public static int getMediaDrmErrorCode(Throwable throwable) {
        return Util.getErrorCodeForMediaDrmErrorCode(Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo()));
    }

    public static boolean isMediaDrmStateException(Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }
}
