package app.work.constraints

import trackers.ConstraintTracker
import model.WorkSpec
import network.NetworkState
import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.ConstraintController

class NetworkUnmeteredController(tracker: ConstraintTracker) : ConstraintController<NetworkState>(tracker) {

    private val constraintId = 7
    override fun a(): Int = constraintId

    override fun b(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only from SDK 30; on older versions such specs return
        // false.
        return networkType == NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun c(value: NetworkState): Boolean {
        // True when disconnected or metered; false only for a connected unmetered network.
        return !value.isConnected || value.isMetered
    }
}
