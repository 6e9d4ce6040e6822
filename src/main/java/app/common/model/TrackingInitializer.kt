package app.common.model

import android.app.Application

/**
 * A tracking integration that is set up when the application starts.
 */
interface TrackingInitializer {
    fun initialize(application: Application)
}
