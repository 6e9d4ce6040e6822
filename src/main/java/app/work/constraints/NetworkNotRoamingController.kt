package app.work.constraints

import logging.Logger
import trackers.ConstraintTracker
import model.WorkSpec
import network.NetworkState
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.ConstraintController

class NetworkNotRoamingController(tracker: ConstraintTracker) : ConstraintController<NetworkState>(tracker) {

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }

    /**
     * Shared with the other network controllers; b separates them by required network type.
     */
    private val constraintId = 7
    override fun a(): Int = constraintId

    override fun b(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun c(value: NetworkState): Boolean {
        // True when disconnected or when connected while roaming; false only if connected and not
        // roaming.
        return !(value.isConnected && value.isNotRoaming)
    }
}
