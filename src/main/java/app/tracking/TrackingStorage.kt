package app.tracking

/**
 * What the tracking code keeps between app starts: the fresh-install flag, a timestamp and the
 * names of the activities open.
 */
interface TrackingStorage {
    fun isFreshInstall(): Boolean?

    fun getActiveActivities(): List<String>?

    fun setTimestamp(timestamp: Long)

    fun getTimestamp(): Long?

    fun setActiveActivities(activeActivities: List<String>)
}
