/*
 * Declares native method d, implemented in native code through JNI.
 */
package app.tango.o;

public final class NativeBridge {

    public static native int d(String fingerprint, int length, long timestamp, long[] tokens);
}
