/*
 * Read and write contract for a single integer count held by the implementer.
 */
package app.sdk3;

public interface SlotSessionStorage {
    int getCount();

    void setCount(int i);
}
