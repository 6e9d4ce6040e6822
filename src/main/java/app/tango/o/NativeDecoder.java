/*
 * Declares one native method, e, that takes a name and an array of suffixes and returns a String.
 */
package app.tango.o;

public final class NativeDecoder {
    public static native String e(String name, String[] suffixes);
}
