/*
 * Collects login flow events and, when a ReadyEvent arrives, moves the view model's state to
 * Finished through updateInternal; every other event is ignored.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

import app.login.event.LoginFlowEvent
import com.velnedex.ballybet.features.account.presentation.output.LoginUiState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector<T>(private val viewModel: LoginViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value as LoginFlowEvent) {
            is LoginFlowEvent.ReadyEvent -> {
                viewModel.updateInternal(LoginUiState.Finished)
            }
            else -> {}
        }
    }
}
