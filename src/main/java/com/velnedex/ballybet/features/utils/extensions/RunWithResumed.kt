package com.velnedex.ballybet.features.utils.extensions

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** [LifecycleOwner.runWithResumed] called with the owner as its first argument. */
fun runWithResumed(lifecycleOwner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
    lifecycleOwner.runWithResumed(block)
