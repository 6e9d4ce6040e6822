/*
 * Declares a one-argument mapping whose apply returns a result.
 */
package com.welrorel.protection.functional;

public interface ThrowingFunction<F, T, E extends Exception> {
    T apply(F value);
}
