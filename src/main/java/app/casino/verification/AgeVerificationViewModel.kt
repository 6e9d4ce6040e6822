/*
 * Exposes the minimum verified age from the casino configuration as observable state. The value is
 * read once, when the view model is built.
 */
package app.casino.verification

import androidx.lifecycle.ViewModel
import config.CasinoConfigApi
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.FlagCheck

class AgeVerificationViewModel(
    val casinoNavigatorConnector: FlagCheck,
    private val casinoConfigurationAPI: CasinoConfigApi
) : ViewModel() {
    // Both references point back to this view model.
    val actions: AgeVerificationViewModel = this
    val events: AgeVerificationViewModel = this

    /**
     * The configuration is read only at construction. A later configuration change shows up here
     * only if this state is set again.
     */
    val ageVerificationState = MutableStateFlow(
        AgeVerificationConfigurations(
            minimumVerifiedAge = casinoConfigurationAPI.minimumVerifiedAge()
        )
    )
}
