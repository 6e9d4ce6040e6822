/*
 * Supplies a value on demand; Maybe's orElseGet and or call it.
 */
package com.welrorel.protection.functional;

public interface Provider<T> {
    T get();
}
