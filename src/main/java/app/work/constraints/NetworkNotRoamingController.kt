/*
 * Applies only to work that requires NOT_ROAMING. That work stays constrained unless the state is
 * connected and not roaming, and reason 7 is shared with the other network controllers.
 */
package app.work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.BaseConstraintController

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) : BaseConstraintController<NetworkState>(tracker) {

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    /**
     * Shared with the other network controllers; hasConstraint separates them by required network type.
     */
    private val constraintId = 7
    override val reason: Int = constraintId

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun isConstrained(value: NetworkState): Boolean {
        // Trace: a roaming connection has isNotRoaming false, so !(true && false) is true and the
        // work waits; a disconnected state also gives true.
        return !(value.isConnected && value.isNotRoaming)
    }
}
