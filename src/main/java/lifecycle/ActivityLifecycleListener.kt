package lifecycle

import android.app.Application

/**
 * A handler of every Activity lifecycle event, registered with the Application directly or through
 * a dispatcher.
 */
interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks
