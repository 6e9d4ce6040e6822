package app.work.constraints

import trackers.StorageNotLowTracker
import model.WorkSpec
import androidx.work.impl.constraints.controllers.ConstraintController

class StorageNotLowController(tracker: StorageNotLowTracker) : ConstraintController<Boolean>(tracker) {

    /**
     * Value returned by a(), distinct from the battery, network and charging values.
     */
    private val constraintId = 5
    override fun a(): Int = constraintId

    override fun b(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresStorageNotLow

    /**
     * True exactly when the tracked value is false.
     */
    override fun c(value: Boolean): Boolean = !value
}
