/*
 * Contract pairing a closed-state query with a no-argument release call.
 */
package app.sdk3;

public interface SlotLimitStorage {
    boolean isClosed();

    void release();
}
