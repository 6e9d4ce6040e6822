/*
 * Two-argument function type declaring a generic exception type parameter E.
 */
package com.welrorel.protection.functional;

public interface ThrowingBiFunction<A, B, T, E extends Exception> {
    T apply(A a, B b);
}
