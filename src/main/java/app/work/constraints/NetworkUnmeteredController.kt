/*
 * Matches work that needs an unmetered network and constrains it while the network is disconnected
 * or metered.
 */
package app.work.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.BaseConstraintController

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) : BaseConstraintController<NetworkState>(tracker) {

    /**
     * Reason 7, the same value the other network controllers report.
     */
    private val constraintId = 7
    override val reason: Int = constraintId

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on API 30 and above; below that level, such work is
        // not matched here.
        return networkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isConstrained(value: NetworkState): Boolean {
        // Equals !(isConnected && !isMetered): a connected, metered state gives false || true, so
        // the work stays constrained.
        return !value.isConnected || value.isMetered
    }
}
