/*
 * Constrains work that requires storage-not-low whenever the tracker reports false, and tags such
 * stops with reason 5.
 */
package app.work.constraints

import androidx.work.impl.constraints.trackers.StorageNotLowTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.controllers.BaseConstraintController

class StorageNotLowController(tracker: StorageNotLowTracker) : BaseConstraintController<Boolean>(tracker) {

    /**
     * Value of reason, distinct from the battery, network and charging values.
     */
    private val constraintId = 5
    override val reason: Int = constraintId

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresStorageNotLow()

    /**
     * True means storage is not low, so false holds the work back.
     */
    override fun isConstrained(value: Boolean): Boolean = !value
}
