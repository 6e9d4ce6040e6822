/*
 * Applies to work whose required network type is CONNECTED. Such work stays constrained unless the
 * network state is both connected and validated.
 */
package app.work.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.BaseConstraintController

class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) : BaseConstraintController<NetworkState>(tracker) {

    /**
     * Every network controller returns 7 here, so only hasConstraint tells them apart.
     */
    private val constraintId = 7
    override val reason: Int = constraintId

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    override fun isConstrained(value: NetworkState): Boolean {
        // A connected but unvalidated network, with isConnected true and isValidated false, gives
        // !(true && false) = true, so the work keeps waiting.
        return !(value.isConnected && value.isValidated)
    }
}
