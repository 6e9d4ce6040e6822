/*
 * Blocks work that requires battery-not-low while the tracker reports false. hasConstraint picks
 * which WorkSpecs apply, and reason tags such stops with 6.
 */
package app.work.constraints

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.controllers.BaseConstraintController

class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) : BaseConstraintController<Boolean>(tracker) {

    /**
     * Value of reason; the four network controllers share 7 instead.
     */
    private val constraintId = 6
    override val reason: Int = constraintId

    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresBatteryNotLow()

    /**
     * A tracker value of true means the battery is not low, so only false constrains.
     */
    override fun isConstrained(value: Boolean): Boolean = !value
}
