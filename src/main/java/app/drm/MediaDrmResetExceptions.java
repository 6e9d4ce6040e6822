package app.drm;

import android.media.MediaDrmResetException;

/**
 * Reports whether a Throwable is a MediaDrmResetException; null gives false.
 */
public final class MediaDrmResetExceptions {

    public static boolean isMediaDrmResetException(Throwable throwable) {
        return throwable instanceof MediaDrmResetException;
    }
}
