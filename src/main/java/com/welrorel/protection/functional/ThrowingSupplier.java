/*
 * Declares a no-argument source whose get returns a value.
 */
package com.welrorel.protection.functional;

public interface ThrowingSupplier<T, E extends Exception> {
    T get();
}
