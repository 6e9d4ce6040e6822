package coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.resume

/**
 * Hands out reusable subscriber slots, and all slot bookkeeping happens under the lock on this.
 */
internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var slots: Array<S?>? = null

    /** Number of allocated (in use) slots. **/
    protected var usedSlots = 0

    protected var nextSlot = 0 // oracle for the next free slot index

    private var _subscriptionCount: SubscriptionCount? = null

    /**
     * Flow of the current number of subscribers, created on first access
     * and seeded with the number of slots in use.
     */
    val subscriptionCount: SubscriptionCount
        get() = synchronized(this) {
            // Seeding with usedSlots lets a late collector see the current count, and replay 1
            // with DROP_OLDEST keeps only the latest value.
            _subscriptionCount ?: SubscriptionCount(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
                it.tryEmit(usedSlots)
                _subscriptionCount = it
            }
        }

    // allocates a slot
    protected fun allocateSlot(): S {
        // Actually create slot under lock
        var subscriptionCount: SubscriptionCount? = null // read under the lock, updated outside of it
        val slot: S = synchronized(this) {
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlotArray()
                slots = curSlots
            } else if (usedSlots >= curSlots.size) {
                // Doubling when full keeps usedSlots below the size, so the search loop below
                // always finds a free slot.
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }
            /*
             * Here constraint usedSlot < slots.size is true
             * we can always find free one
             */
            var index = nextSlot
            var slot: S
            do {
                // Empty array cells get a slot lazily, and existing slots are reused.
                slot = curSlots[index] ?: createSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) index = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) // until a free slot is taken
            // The next search starts just after the slot taken here and wraps to zero.
            nextSlot = index // update "next free slot" pointer
            usedSlots++
            subscriptionCount = _subscriptionCount
            slot
        }

        /**
         * Increment [SubscriptionCount] after `synchronized` block (on the outside).
         */
        subscriptionCount?.adjustCount(1)
        return slot
    }

    // frees a slot
    protected fun freeSlot(slot: S) {
        var subscriptionCount: SubscriptionCount? = null // read under the lock, updated outside of it
        val wasUsed = synchronized(this) {
            usedSlots--
            subscriptionCount = _subscriptionCount
            // Reset next index oracle if we have no more active slots
            if (usedSlots == 0) nextSlot = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }

        // Resume other coroutines out of synchronized block
        for (continuation in wasUsed) {
            // These continuations come from freeLocked and are resumed outside the lock, so
            // resumed code never runs while it is held.
            continuation?.resume(Unit)
        }

        /**
         * Decrement [SubscriptionCount] after `synchronized` block (on the outside)
         */
        subscriptionCount?.adjustCount(-1)
    }

    protected abstract fun createSlotArray(): Array<S?>

    protected abstract fun createSlot(): S
}
