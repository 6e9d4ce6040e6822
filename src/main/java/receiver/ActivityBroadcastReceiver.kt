package receiver

import android.content.BroadcastReceiver

/**
 * A receiver that an activity registers for itself; the base activity unregisters it on pause.
 */
abstract class ActivityBroadcastReceiver : BroadcastReceiver()
