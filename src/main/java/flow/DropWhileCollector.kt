/*
 * Re-emits an upstream flow's values, dropping them until the predicate first returns false, then
 * passing all later values through unchecked.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips upstream values while [transform] returns `true`, then passes every value on.
 */
class DropWhileCollector<T>(
    private val upstream: Flow<T>,
    private val transform: suspend (T) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var matched = false
        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                if (matched) {
                    collector.emit(value)
                } else if (!transform(value)) {
                    // The value that ended the dropping is emitted too: with the predicate x < 3
                    // over 1, 2, 5, 1 the output is 5, 1.
                    matched = true
                    collector.emit(value)
                }
            }
        })
    }
}
