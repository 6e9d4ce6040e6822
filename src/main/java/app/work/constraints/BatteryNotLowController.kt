package app.work.constraints

import trackers.ConstraintTracker
import model.WorkSpec
import androidx.work.impl.constraints.controllers.ConstraintController

class BatteryNotLowController(tracker: ConstraintTracker) : ConstraintController<Boolean>(tracker) {

    /**
     * Value returned by a(); the four network controllers share 7 instead.
     */
    private val constraintId = 6
    override fun a(): Int = constraintId

    /**
     * Matches only specs whose constraints set requiresBatteryNotLow.
     */
    override fun b(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresBatteryNotLow

    /**
     * True exactly when the tracked value is false.
     */
    override fun c(value: Boolean): Boolean = !value
}
