/*
 * Offers one global mutable int counter, starting at zero, and one shared Object usable as a
 * monitor.
 */
package app.tango.payload;

public final class SharedLock {
    public static int counter = 0;
    public static final Object lock = new Object();
}
