package app.tracking3

import behavior.BehaviorTrackerHandler

/**
 * Holds the [BehaviorTrackerHandler] instance.
 */
class BehaviorTrackerHolder(val behaviorTrackerHandler: BehaviorTrackerHandler)
