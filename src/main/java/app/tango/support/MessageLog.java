package app.tango.support;

import android.util.Log;

/**
 * Writes the protection library's messages and errors to the Android log.
 */
public final class MessageLog {
    private static final String TAG = MessageLog.class.getSimpleName();

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
