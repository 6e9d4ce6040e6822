/*
 * Empty draws nothing, while Initialise carries the environment list the picker is built from.
 */
package com.velnedex.ballybet.features.devconfig.external

import com.velnedex.ballybet.features.configuration.model.Environment

sealed class ExternalDevViewState {
    class Initialise(val environments: List<Environment>) : ExternalDevViewState()
    object Empty : ExternalDevViewState()
}
