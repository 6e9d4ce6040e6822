package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

/**
 * Type tests for two platform DRM exceptions; each returns false for null or for any other
 * Throwable, because instanceof fails.
 */
public final class DrmExceptionChecks {

    public static boolean isDeniedByServerException(Throwable throwable) {
        return throwable instanceof DeniedByServerException;
    }

    public static boolean isNotProvisionedException(Throwable throwable) {
        return throwable instanceof NotProvisionedException;
    }
}
