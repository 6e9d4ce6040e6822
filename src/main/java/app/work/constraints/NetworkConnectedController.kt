package app.work.constraints

import trackers.ConstraintTracker
import model.WorkSpec
import network.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.ConstraintController

class NetworkConnectedController(tracker: ConstraintTracker) : ConstraintController<NetworkState>(tracker) {

    /**
     * Every network controller returns 7 here, so only b tells them apart.
     */
    private val constraintId = 7
    override fun a(): Int = constraintId

    override fun b(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    override fun c(value: NetworkState): Boolean {
        // True unless connected and validated; a connected but unvalidated network also yields
        // true.
        return !(value.isConnected && value.isValidated)
    }
}
