/*
 * Declares one static method, implemented in native code, that maps a String to a String.
 */
package app.tango.o;

public final class NativeStrings {
    /**
     * Calling this before its native implementation is linked throws UnsatisfiedLinkError.
     */
    public static native String e(String encoded);
}
