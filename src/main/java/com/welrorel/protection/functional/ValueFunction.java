package com.welrorel.protection.functional;

/**
 * Function from F to T.
 */
public interface ValueFunction<F, T> {
    T apply(F value);
}
