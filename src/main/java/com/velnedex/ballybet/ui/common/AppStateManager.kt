package com.velnedex.ballybet.ui.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Whether the app as a whole is in the foreground, from the process lifecycle. The process is
 * resumed only after an activity's onResume has run and is paused only once no activity has been
 * resumed for a while, so an activity's onResume reads false when the app comes to the foreground
 * and true when the user only moves between the app's own activities.
 */
object AppStateManager : DefaultLifecycleObserver {

    var appIsInForeground = false
        private set

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        appIsInForeground = true
    }

    override fun onPause(owner: LifecycleOwner) {
        appIsInForeground = false
    }
}
