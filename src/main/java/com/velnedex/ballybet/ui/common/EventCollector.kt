/*
 * Collects login flow events: each login event refreshes member data through the update use case,
 * and all other events are ignored.
 */
package com.velnedex.ballybet.ui.common

import app.login.event.LoginFlowEvent
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val viewModel: BaseVerticalViewModel) :
    FlowCollector<LoginFlowEvent> {

    override suspend fun emit(value: LoginFlowEvent) {
        when (value) {
            is LoginFlowEvent.LoginEvent -> {
                viewModel.verticalUseCaseProvider.updateMemberUseCase.updateMember()
            }

            else -> Unit
        }
    }
}
