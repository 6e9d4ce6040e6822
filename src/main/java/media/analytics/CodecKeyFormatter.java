/*
 * Pairs a listener event that only casts and null-checks its listener with a static string helper.
 */
package media.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class CodecKeyFormatter implements ListenerSet.Event {
    @Override
    public void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    /**
     * Mutates the caller's builder by appending the length and then the suffix, and returns the
     * whole text; a builder holding "ab" with 3 and 'x' gives "ab3x".
     */
    public static String formatCodecKey(StringBuilder keyBuilder, int length, char suffix) {
        keyBuilder.append(length);
        keyBuilder.append(suffix);
        return keyBuilder.toString();
    }
}
