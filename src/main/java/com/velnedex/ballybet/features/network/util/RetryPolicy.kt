package com.velnedex.ballybet.features.network.util

/**
 * How often a failing flow is retried, how long the first retry waits in milliseconds, and by
 * what factor each later wait grows.
 */
data class RetryPolicy(
    val maxRetries: Int,
    val initialDelay: Long = 100L,
    val delayFactor: Long = 2L
)
