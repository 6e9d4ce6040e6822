/*
 * Any login-flow event, whatever its type, triggers the view model's logout navigation, and the
 * event's contents are ignored.
 */
package com.velnedex.ballybet.ui.common

import kotlinx.coroutines.flow.FlowCollector
import app.login.event.LoginFlowEvent

class StatusCollector(
    private val model: BaseVerticalViewModel,
) : FlowCollector<LoginFlowEvent> {

    override suspend fun emit(value: LoginFlowEvent) {
        model.emitLogoutNavigation()
    }
}
