/*
 * Declares one static native int method, bound at run time through JNI.
 */
package app.tango.o;

final public class NativeCodes {
    static public native int d();
}
