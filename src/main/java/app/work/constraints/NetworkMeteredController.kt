/*
 * Applies only to work that requires a METERED network. That work stays constrained unless the
 * network is connected and metered, and it reports reason 7 like the other network controllers.
 */
package app.work.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.BaseConstraintController

class NetworkMeteredController(tracker: ConstraintTracker<NetworkState>) : BaseConstraintController<NetworkState>(tracker) {

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    /**
     * Shared with the other network controllers; hasConstraint separates them by required network type.
     */
    private val constraintId = 7
    override val reason: Int = constraintId

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isConstrained(value: NetworkState): Boolean {
        // An unmetered connection gives !(true && false) = true, so work that needs a metered
        // network waits even while connected.
        return !(value.isConnected && value.isMetered)
    }
}
