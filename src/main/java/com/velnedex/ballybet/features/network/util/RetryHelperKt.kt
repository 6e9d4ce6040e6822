/*
 * Retries a failing flow while the cause is an Exception and fewer than maxRetries retries have
 * been made. Each wait is the previous one multiplied by delayFactor.
 */
package com.velnedex.ballybet.features.network.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

fun <T> Flow<T>.retryWithPolicy(retryPolicy: RetryPolicy): Flow<T> {
    // Captured once per retryWithPolicy call, so growth carries over between collections of the
    // returned flow. Example: an initial delay of 100 with factor 2 waits 100, then 200, then 400.
    var currentDelay = retryPolicy.initialDelay
    return retryWhen { cause, attempt ->
        if (cause is Exception && attempt < retryPolicy.maxRetries) {
            delay(currentDelay)
            // Grow the delay by the policy factor after each retry
            currentDelay = retryPolicy.delayFactor * currentDelay
            true
        } else {
            false
        }
    }
}
