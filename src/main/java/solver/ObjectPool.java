/*
 * Fixed array pool of up to 256 objects; add fills the next free slot and drops items once full.
 */
package solver;

public final class ObjectPool<T> {
    public int mPoolSize;
    public final Object[] mPool = new Object[256];

    public final void add(Object instance) {
        int size = this.mPoolSize;
        Object[] pool = this.mPool;
        if (size < pool.length) {
            pool[size] = instance;
            this.mPoolSize = size + 1;
        }
    }
}
