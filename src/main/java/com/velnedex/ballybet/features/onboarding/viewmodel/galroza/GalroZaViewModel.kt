/*
 * Bridges GalroZaCallback to GalroZaObservable, launching a coroutine in viewModelScope for each
 * selection, so forwarding is tied to this ViewModel's lifetime.
 */
package com.velnedex.ballybet.features.onboarding.viewmodel.galroza

import onboarding.GalroZaCallback
import app.config.ConfigRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.onboarding.managers.GalroZaObservable
import kotlinx.coroutines.launch

/**
 * Receives vertical picks through GalroZaCallback and forwards each one to the shared
 * observable.
 */
class GalroZaViewModel(
    val galroZaObservable: GalroZaObservable,
    val appConfigurationManager: ConfigRepository,
) : ViewModel(), GalroZaCallback {

    val self = this

    /**
     * Calls getSessionData only on first access, then keeps that result for this instance.
     */
    val galroZaConfiguration by lazy {
        appConfigurationManager.getSessionData()
    }

    override fun onVerticalSelected(vertical: String) {
        viewModelScope.launch {
            // Runs inside the launched coroutine, so any suspending work in the observable does
            // not need to happen in the caller's context.
            self.galroZaObservable.onVerticalSelected(vertical)
        }
    }
}
