package app.work.constraints

import logging.Logger
import trackers.ConstraintTracker
import model.WorkSpec
import network.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.ConstraintController

class NetworkMeteredController(tracker: ConstraintTracker) : ConstraintController<NetworkState>(tracker) {

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }

    /**
     * Shared with the other network controllers; b separates them by required network type.
     */
    private val constraintId = 7
    override fun a(): Int = constraintId

    override fun b(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun c(value: NetworkState): Boolean {
        // True unless the network is connected and metered, so an unmetered connection yields
        // true.
        return !(value.isConnected && value.isMetered)
    }
}
