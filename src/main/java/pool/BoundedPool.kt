/*
 * Fixed-capacity LIFO pool: release pushes an instance on top, and acquire pops the latest one, or
 * returns null when the pool is empty.
 */
package pool

internal open class BoundedPool<T : Any>(max: Int) {
    private val pool: Array<Any?>
    private var size = 0

    init {
        require(max > 0) { "The max pool size must be > 0" }

        pool = arrayOfNulls(max)
    }

    open fun acquire(): T? =
        if (size > 0) {
            val lastIndex = size - 1
            val instance = pool[lastIndex]
            pool[lastIndex] = null
            size--
            @Suppress("UNCHECKED_CAST") instance as T
        } else null

    open fun release(instance: T): Boolean {
        // Scans every slot by identity; releasing an instance the pool already holds throws
        // IllegalStateException.
        check(pool.none { it === instance }) { "Already in the pool!" }

        // A full pool rejects the instance and returns false.
        return if (size < pool.size) {
            pool[size] = instance
            size++
            true
        } else false
    }
}
