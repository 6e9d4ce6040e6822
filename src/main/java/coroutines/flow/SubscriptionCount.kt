/*
 * Shared flow of subscriber counts whose value is the newest buffered element. adjustCount reads
 * that element and emits it plus delta inside one lock, so concurrent adjustments are applied one
 * after another.
 */
package coroutines.flow

import flow.ConfigStream
import flow.getValue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl

/**
 * Shared flow whose latest value is the current number of subscribers.
 */
class SubscriptionCount(
    replay: Int,
    bufferCapacity: Int,
    overflow: BufferOverflow
) : SharedFlowImpl<Int>(
    replay = replay,
    bufferCapacity = bufferCapacity,
    onBufferOverflow = overflow
), ConfigStream<Int> {

    override val value: Int
        get() = synchronized(this) {
            buffer!!.getValue(replayIndex + (head + bufferSize - replayIndex).toInt() - 1) as Int
        }

    fun adjustCount(delta: Int) {
        synchronized(this) {
            // replayIndex cancels out, leaving index head + bufferSize - 1, the newest element;
            // with head 3 and bufferSize 2 it reads index 4.
            val curValue = buffer!!.getValue(replayIndex + (head + bufferSize - replayIndex).toInt() - 1) as Int
            tryEmit(curValue + delta)
        }
    }
}
