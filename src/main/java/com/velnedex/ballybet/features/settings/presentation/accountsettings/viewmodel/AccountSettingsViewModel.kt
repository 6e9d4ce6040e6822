/*
 * Keeps the account settings screen's state and one-off navigation requests. It publishes the
 * chosen odds format and a cookie-consent feature flag through uiState, and navigation requests
 * through uiEffects. On construction it reads the stored odds format and the flag, then publishes
 * Content. Screen events become effects, while a new odds selection is first saved through
 * betSettingsManager and then the state is rebuilt with the flag evaluated again. inputs and
 * outputs both refer to this same instance.
 */
package com.velnedex.ballybet.features.settings.presentation.accountsettings.viewmodel

import accountsettings.AccountSettingsInputs
import accountsettings.AccountSettingsState
import accountsettings.AccountSettingsUiEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import settings.odds.BetSettingsManager
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.features.settings.data.constants.OddsFormat
import com.velnedex.ballybet.features.settings.presentation.accountsettings.outputs.AccountSettingsEventType
import app.common.model.AppConfigurationProvider
import app.features.isFeatureEnabled
import app.features2.FeatureFlags
import consent.CookieConsentProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountSettingsViewModel(
    private val betSettingsManager: BetSettingsManager,
    private val configurationProvider: AppConfigurationProvider,
    private val cookieConsentProvider: CookieConsentProvider
) : ViewModel(), AccountSettingsInputs {
    val inputs = this
    val outputs = this

    /**
     * Holds Initial until the coroutine launched in init runs; both places that build Content pass
     * false as the second argument.
     */
    val uiState = MutableStateFlow<AccountSettingsState>(AccountSettingsState.Initial)
    /**
     * Has no replay and no extra buffer, so an effect emitted while nothing collects is dropped,
     * and with collectors present emit suspends until they receive it.
     */
    val uiEffects = MutableSharedFlow<AccountSettingsUiEffect>()

    init {
        // Both values are read synchronously in the constructor, so the first Content reflects
        // their values at construction time.
        val oddsFormat = betSettingsManager.getOddsFormat()
        val isCookieConsentEnabled = isFeatureEnabled(
            with(FeatureFlags) { cookieConsentProvider.sdk.loadAppConfig() },
            AppFeatures.COOKIE_CONSENT
        )
        viewModelScope.launch {
            uiState.value = AccountSettingsState.Content(oddsFormat, false, isCookieConsentEnabled)
        }
    }

    /**
     * Wraps the suspending emit in its own coroutine so that handleEvent, which does not suspend,
     * can send effects.
     */
    private fun emitUiEffect(effect: AccountSettingsUiEffect) {
        viewModelScope.launch {
            uiEffects.emit(effect)
        }
    }

    /**
     * Each navigation event maps to exactly one effect, and UNKNOWN produces nothing.
     */
    override fun handleEvent(type: AccountSettingsEventType) {
        when (type) {
            AccountSettingsEventType.OPEN_ACCOUNT_DETAILS -> {
                emitUiEffect(AccountSettingsUiEffect.OpenAccountDetails)
            }
            AccountSettingsEventType.BACK -> {
                emitUiEffect(AccountSettingsUiEffect.NavigateBack)
            }
            AccountSettingsEventType.OPEN_SETTINGS -> {
                emitUiEffect(AccountSettingsUiEffect.OpenSettings)
            }
            AccountSettingsEventType.UNKNOWN -> Unit
        }
    }

    /**
     * The string is turned into an OddsFormat by fromKey, saved, and the same value is put into
     * the new state.
     */
    override fun onOddsFormatSelectionChanged(str: String) {
        viewModelScope.launch {
            val oddsFormat = OddsFormat.fromKey(str)
            betSettingsManager.setOddsFormat(oddsFormat)
            val isCookieConsentEnabled = isFeatureEnabled(
                with(FeatureFlags) { cookieConsentProvider.sdk.loadAppConfig() },
                AppFeatures.COOKIE_CONSENT
            )
            // The state update runs in a further coroutine, launched only after setOddsFormat has
            // returned.
            viewModelScope.launch {
                uiState.value = AccountSettingsState.Content(oddsFormat, false, isCookieConsentEnabled)
            }
        }
    }
}
