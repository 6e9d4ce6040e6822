package location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Runs [onProvidersChanged] on each broadcast it is registered for (the location providers'
 * change actions).
 */
class LocationProvidersChangedReceiver(private val onProvidersChanged: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        onProvidersChanged()
    }
}
