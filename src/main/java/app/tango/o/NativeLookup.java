/*
 * Declares one native method, b, that maps a String key to a long.
 */
package app.tango.o;

public final class NativeLookup {
    public static native long b(String key);
}
