/*
 * Turns the location manager's access decisions into SecurityApi verification states.
 * verifyLocation requests an external location check on subscription and maps each decision to
 * Allowed, Blocked or Checking. It then drops consecutive repeats and shares the result as a
 * StateFlow in the lifecycle scope, starting from Checking.
 */
package com.velnedex.ballybet.ui.features.casino.security

import app.access.AccessDecision
import androidx.lifecycle.LifecycleCoroutineScope
import com.velnedex.ballybet.features.location_handler.GeoFencingTranslationManager
import com.velnedex.ballybet.features.location_handler_contract.model.GeoVerificationTriggerType
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import security.Allowed
import security.Blocked
import security.Checking
import security.SecurityApi
import security.VerificationState

class SecurityApiImpl(
    private val geoComplyManagerImpl: GeoFencingTranslationManager,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
) : SecurityApi {

    override fun verifyLocation(): SharedFlow<VerificationState> {
        // stateIn subscribes to uiState only when sharing starts, so the check runs for the first
        // collector, and again when a collector returns after all had left, not for each extra
        // collector.
        return geoComplyManagerImpl.uiState
            .onSubscription {
                // Trigger a location check whenever a collector subscribes
                geoComplyManagerImpl.triggerLocationCheck(GeoVerificationTriggerType.EXTERNAL)
            }
            .map { decision ->
                Logger.log("GeoSecurity: $decision")
                when (decision) {
                    AccessDecision.Granted -> Allowed

                    is AccessDecision.Denied -> {
                        // The denial reason is passed into Blocked, so collectors can see why
                        // access was refused.
                        Blocked(decision.reason)
                    }

                    AccessDecision.Pending -> Checking
                }
            }
            .distinctUntilChanged()
            .stateIn(
                scope = lifecycleCoroutineScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = Checking
            )
    }
}
