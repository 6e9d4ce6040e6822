package com.velnedex.ballybet.core.ui.webview

import android.app.Activity
import android.app.ActivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the device's kiosk (lock task) mode while the screen lives: each time the screen resumes
 * with the mode changed since it was first seen, [onKioskEnabled] or [onKioskDisabled] runs;
 * [onKioskStateUnavailable] runs when the system tells no mode.
 */
fun <T> T.listenForKioskOptionsUpdates(
    onKioskEnabled: () -> Unit,
    onKioskDisabled: () -> Unit,
    onKioskStateUnavailable: (() -> Unit)?,
) where T : Activity, T : LifecycleOwner {
    val activityManager = getSystemService(ActivityManager::class.java)
    if (activityManager == null) {
        onKioskStateUnavailable?.invoke()
        return
    }
    val initial = activityManager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            val enabled = activityManager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
            if (enabled != initial) {
                if (enabled) onKioskEnabled() else onKioskDisabled()
            }
        }
    })
}
