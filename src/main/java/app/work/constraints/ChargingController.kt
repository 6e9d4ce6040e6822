package app.work.constraints

import trackers.ConstraintTracker
import model.WorkSpec
import androidx.work.impl.constraints.controllers.ConstraintController

class ChargingController(tracker: ConstraintTracker) : ConstraintController<Boolean>(tracker) {

    /**
     * Value returned by a(), distinct from the other controllers shown.
     */
    private val constraintId = 9
    override fun a(): Int = constraintId

    override fun b(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresCharging

    /**
     * True exactly when the tracked value is false.
     */
    override fun c(value: Boolean): Boolean = !value
}
