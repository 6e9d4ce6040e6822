/*
 * Callback type that takes one value and returns nothing.
 */
package com.welrorel.protection.functional;

public interface Receiver<T> {
    void accept(T t);
}
