/*
 * Declares a single static synchronized method implemented in native code.
 */
package app.tango.o;

public final class NativeLib
{

    public static native synchronized int c();
}
