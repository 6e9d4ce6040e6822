/*
 * Holds back work that requires charging until the tracker reports true. Reason 9 identifies this
 * constraint when such work is stopped.
 */
package app.work.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.controllers.BaseConstraintController

class ChargingController(tracker: ConstraintTracker<Boolean>) : BaseConstraintController<Boolean>(tracker) {

    /**
     * Value of reason, distinct from the other controllers shown.
     */
    private val constraintId = 9
    override val reason: Int = constraintId

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresCharging()

    /**
     * True from the tracker means charging, so false keeps the work constrained.
     */
    override fun isConstrained(value: Boolean): Boolean = !value
}
