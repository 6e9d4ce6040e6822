/*
 * Serializes acquire and release across threads on one private lock around the BoundedPool logic.
 */
package pool

internal class SynchronizedPool<T: Any>(max: Int) : BoundedPool<T>(max) {
    private val lock: Any = Any()

    override fun acquire(): T? = synchronized(lock) {
        super.acquire()
    }

    override fun release(instance: T): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
