/*
 * Models two actions as a sealed hierarchy: Initialise carries a list of Environment values, and
 * Empty carries nothing.
 */
package com.velnedex.ballybet.features.devconfig.external

import com.velnedex.ballybet.features.configuration.model.Environment

sealed class DevConfigAction {

    data class Initialise(
        val environmentList: List<Environment>
    ) : DevConfigAction()

    object Empty : DevConfigAction()

}
