@file:JvmName("CoroutineExtensionsKt")

package com.velnedex.ballybet.features.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the given [block] in a new coroutine once the [LifecycleOwner]'s [Lifecycle] is at least in
 * [Lifecycle.State.CREATED] state.
 *
 * @param block The block to run when the lifecycle is created.
 */
fun LifecycleOwner.runWithCreated(
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch {
    // withCreated only takes a non-suspending block, so the suspend block is launched as a child
    // of the outer coroutine. Once started, it is not cancelled if the lifecycle drops below
    // CREATED; only lifecycleScope's cancellation on DESTROYED stops it.
    withCreated {
        launch { block() }
    }
}

/**
 * Runs the given [block] in a new coroutine once the [LifecycleOwner]'s [Lifecycle] is at least in
 * [Lifecycle.State.STARTED] state.
 *
 * @param block The block to run when the lifecycle is at least STARTED.
 */
fun LifecycleOwner.runWithStarted(
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch {
    // Same pattern as runWithCreated: once launched, block keeps running after the lifecycle falls
    // below STARTED.
    withStarted {
        launch { block() }
    }
}

/**
 * Runs the given [block] in a new coroutine once the [LifecycleOwner]'s [Lifecycle] is at least in
 * [Lifecycle.State.RESUMED] state.
 *
 * @param block The block to run when the lifecycle is at least RESUMED.
 */
fun LifecycleOwner.runWithResumed(
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch {
    // Once launched, block is not cancelled on pause; only destruction stops it.
    withResumed {
        launch { block() }
    }
}

/**
 * Runs the given [block] each time the [Lifecycle] reaches at least the specified [state] and
 * cancels it whenever the [Lifecycle] falls below that state.
 *
 * @param state The minimum state in which [block] runs.
 * @param block The block to run while the lifecycle is at least in the specified [state].
 */
fun LifecycleOwner.repeatOnLifecycleState(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch {
    // Suspends until DESTROYED, starting a fresh block on each rise to the state and cancelling it
    // on each drop below.
    repeatOnLifecycle(state, block)
}
