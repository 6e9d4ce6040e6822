package app.tracking3

import tracking.BehaviorTrackerHandler

/**
 * Holds the [BehaviorTrackerHandler] instance.
 */
class BehaviorTrackerHolder(val behaviorTrackerHandler: BehaviorTrackerHandler)
