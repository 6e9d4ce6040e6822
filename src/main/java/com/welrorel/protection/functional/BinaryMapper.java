/*
 * Two-argument function type that Folds uses as its accumulating step.
 */
package com.welrorel.protection.functional;

public interface BinaryMapper<A, B, R> {
    R apply(A a, B b);
}
