/*
 * Acts as both the inputs and outputs for the offer screen. It turns events coming from the page
 * into NavigationAction effects on a shared flow. uiState starts as Dismiss, so the screen shows a
 * spinner. init must be called with the offer URL to start collecting session data into a
 * SessionDataCollector, which is given this view model and the URL. onDismiss emits Refresh and
 * leaves uiState unchanged.
 */
package com.velnedex.ballybet.casino.offersinfo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import collector.SessionDataCollector

import com.velnedex.ballybet.casino.offersinfo.presentation.events.model.OfferInfoEvent

import app.sdk3.HeadersProvider

import callback.OfferInfoInputs

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import offerinfo.message.OfferInfoEventMessage

import app.navigation6.NavigationAction
import navigation.MainScreenAction as OfferInfoUiState
import timber.log.Timber

import app.promo.data.ObserveSessionDataUseCase2 as ObserveSessionDataUseCase

class OfferInfoViewModel(
    val headersProvider: HeadersProvider,
    private val observeSessionDataUseCase: ObserveSessionDataUseCase
) : ViewModel(), OfferInfoInputs {

    val inputs = this
    val outputs = this

    val uiState = MutableStateFlow<OfferInfoUiState?>(
        OfferInfoUiState.Dismiss
    )

    /**
     * With no replay and no buffer, an effect emitted while nothing is collecting is dropped.
     */
    val effects = MutableSharedFlow<NavigationAction>()

    private suspend fun observeSessionData(offerUrl: String) {
        // collect suspends until the session flow completes or viewModelScope is cancelled.
        observeSessionDataUseCase().collect(SessionDataCollector(this, offerUrl))
    }

    private fun emitEffect(effect: NavigationAction) {
        // Launching lets non-suspending callers such as onEvent and onDismiss emit.
        viewModelScope.launch {
            effects.emit(effect)
        }

    }

    /**
     * Each call starts another collector, so calling it twice collects the session data twice.
     */
    fun init(offerUrl: String) {
        viewModelScope.launch {
            observeSessionData(offerUrl)
        }
    }

    override fun onEvent(message: OfferInfoEventMessage) {
        val forest = Timber.Forest

        forest.d("WE GOT YOUR EVENT: $message")

        when (message.event) {
            OfferInfoEvent.URL -> {
                // For example, "…?payments=deposit" leads to Deposit. A null payload or URL fails
                // the == true check and emits NavigateToUrl with an empty string.
                if (message.payload?.url?.contains("payments=deposit") == true) {
                    emitEffect(NavigationAction.Deposit)
                } else {
                    emitEffect(NavigationAction.NavigateToUrl(message.payload?.url ?: ""))
                }
            }

            // SHOW_EXTERNAL_CONTENT, SHOW_MORE_INFO and SHOW_DEPOSIT only log and emit no effect.
            OfferInfoEvent.SHOW_EXTERNAL_CONTENT -> {
                forest.d(
                    "WE GOT YOUR EVENT: " +
                            message.payload?.url
                )
            }

            // Closing the external content navigates back.
            OfferInfoEvent.CLOSE_EXTERNAL_CONTENT -> {
                emitEffect(NavigationAction.Back)
            }

            OfferInfoEvent.SHOW_MORE_INFO -> {
                forest.d(
                    "WE GOT YOUR EVENT: " +
                            message.payload?.url
                )
            }

            OfferInfoEvent.SHOW_DEPOSIT -> {
                forest.d(
                    "WE GOT YOUR EVENT: " +
                            message.payload?.url
                )
            }

            else -> {}
        }
    }

    /**
     * Dismissing emits Refresh rather than changing uiState.
     */
    override fun onDismiss() {
        emitEffect(NavigationAction.Refresh)
    }
}
