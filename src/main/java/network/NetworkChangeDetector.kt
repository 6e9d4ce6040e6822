package network

import android.app.Application
import com.velnedex.ballybet.features.networkchecker.NetworkStatus
import kotlinx.coroutines.flow.SharedFlow

/**
 * Activity callbacks that watch the network while an activity is resumed and report its status.
 */
interface NetworkChangeDetector : Application.ActivityLifecycleCallbacks {
    val networkStatusFlow: SharedFlow<NetworkStatus>
}
