package collection

import androidx.collection.ObjectList

class ObjectArrayList<E> : ObjectList<E> {

    /**
     * Creates a new [ObjectArrayList] with a default capacity of 16.
     */

    constructor() : this(16)

    /**
     * Creates a new empty [ObjectArrayList] with the specified initial [capacity].
     */
    constructor(capacity: Int) : super() {
        // A capacity of 0 shares the empty array until the first add.
        content = if (capacity != 0) arrayOfNulls<Any?>(capacity) else EmptyArrays.objects
    }

    /**
     * Adds the specified [element] to the list.
     */
    fun add(element: E) {
        val newSize = this._size + 1

        if (content.size < newSize) {
            // Grows by half, e.g. 16 to 24. From size 0, newSize wins and gives 1.
            content = content.copyOf(maxOf(newSize, content.size * 3 / 2))
        }

        content[_size] = element
        _size += 1
    }
}
