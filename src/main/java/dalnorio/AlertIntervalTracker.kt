package dalnorio

/**
 * How many reality check alert intervals the current session has already passed: the session's
 * elapsed time over the alert frequency, set when the reality check is scheduled.
 */
class AlertIntervalTracker {
    var count: Int = 0
}
