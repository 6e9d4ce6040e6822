/*
 * Keeps a stored list of open activities' simple class names and sends an app-active event after
 * the app has been away. Creation adds a name and destruction removes one. Each pause saves the
 * current time, and the next resume measures the gap from it. A gap over five seconds sends a
 * lobby home view event through the behavior tracker.
 */
package com.velnedex.ballybet.library.tracking.lifecycle

import android.app.Activity
import android.os.Bundle

import com.velnedex.ballybet.library.trackingcontract.model.EventDetails
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Action
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Category
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.EventName
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty.Label

import behavior.BehaviorTrackerHandler
import lifecycle.ActivityLifecycleListener
import app.tracking.TrackingStorage

class TrackingLifecycleHandler(
    private val trackingStorageManager: TrackingStorage,
    private val behaviorTrackerHandler: BehaviorTrackerHandler,
): ActivityLifecycleListener {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // If storage returns null, nothing is added and no list is written. Otherwise a mutable
        // copy is changed and then written back.
        trackingStorageManager.getActiveActivities()?.toMutableList()?.also {
            it.add(activity.javaClass.simpleName)
            trackingStorageManager.setActiveActivities(it)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        trackingStorageManager.getTimestamp()?.let {
            // For example, a pause at 10_000 and a resume at 16_000 gives 6000, which is over
            // 5000, so the event fires. A gap of exactly 5000 does not.
            val duration = System.currentTimeMillis() - it

            if (duration > MAX_BACKGROUND_DURATION) {
                behaviorTrackerHandler.trackEvent(
                    EventName.APP_ACTIVE, EventDetails(
                        category = Category.APP_LOBBY,
                        action = Action.VIEW,
                        label = Label.HOME,
                    )
                )
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        trackingStorageManager.setTimestamp(System.currentTimeMillis())
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        trackingStorageManager.getActiveActivities()?.toMutableList()?.also {
            // Only the first matching name is removed, so two live instances of one class leave
            // one entry behind.
            it.remove(activity.javaClass.simpleName)
            trackingStorageManager.setActiveActivities(it)
        }
    }

    companion object {
        // Milliseconds since the last pause after which a resume is tracked as the app becoming active again
        private const val MAX_BACKGROUND_DURATION = 5000L
    }
}
