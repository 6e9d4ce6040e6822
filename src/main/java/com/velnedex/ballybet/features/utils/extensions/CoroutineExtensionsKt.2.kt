@file:JvmName("CoroutineExtensionsKt")

package com.velnedex.ballybet.features.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public fun LifecycleOwner.repeatOnLifecycleState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@repeatOnLifecycleState.repeatOnLifecycle(
            state,
            block
        )
    }
}

public fun LifecycleOwner.runWithCreated(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@runWithCreated.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

public fun LifecycleOwner.runWithResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@runWithResumed.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

public fun LifecycleOwner.runWithStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@runWithStarted.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
