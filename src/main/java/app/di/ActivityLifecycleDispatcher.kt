/*
 * Fans each activity lifecycle event out to two listeners, the network change detector and a
 * tracking listener. It implements Application.ActivityLifecycleCallbacks itself and loops over a
 * fixed list. The list is filled once at construction, so the detector receives every event before
 * the tracking listener.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import network.NetworkChangeDetector
import lifecycle.ActivityLifecycleListener

/**
 * Both constructor arguments go into a list of lifecycle callbacks, so each must implement
 * Application.ActivityLifecycleCallbacks.
 */
class ActivityLifecycleDispatcher(
    val connectionChangeDetector: NetworkChangeDetector,
    val trackingLifecycleHandler: ActivityLifecycleListener
) : Application.ActivityLifecycleCallbacks {

    // Every lifecycle event is forwarded to these callbacks in order
    val callbacks = ArrayList<Application.ActivityLifecycleCallbacks>().also { callbacks ->
        callbacks.add(connectionChangeDetector)
        callbacks.add(trackingLifecycleHandler)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // forEach stops at the first exception, so a throwing detector keeps the tracking listener
        // from seeing that event.
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }
}
