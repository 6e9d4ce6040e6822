/*
 * Reads the list from getEnvironments() once, at construction, and publishes it as Initialise. It
 * also exposes its storage, intent helper and environment source for the screen to call directly.
 */
package com.velnedex.ballybet.features.devconfig.external

import androidx.lifecycle.ViewModel
import config.EnvironmentSource
import kotlinx.coroutines.flow.MutableStateFlow
import app.storage.KeyValueStorage
import utils.IntentUtils

class ExternalDevConfigViewModel(
    val storage: KeyValueStorage,
    val intentUtils: IntentUtils,
    val supportedDebugEnvironmentsProvider: EnvironmentSource
) : ViewModel() {

    val uiState: MutableStateFlow<ExternalDevViewState> =
        MutableStateFlow(ExternalDevViewState.Empty)

    init {
        uiState.value = ExternalDevViewState.Initialise(supportedDebugEnvironmentsProvider.getEnvironments())
    }
}
