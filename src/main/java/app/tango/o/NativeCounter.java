/*
 * Declares one native method, b, that takes no arguments and returns an int.
 */
package app.tango.o;

public final class NativeCounter {
    public static native int b();
}
