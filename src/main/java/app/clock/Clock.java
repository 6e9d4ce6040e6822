/*
 * Single-method time source returning a long reading from currentTime.
 */
package app.clock;

public interface Clock {

    long currentTime();
}
