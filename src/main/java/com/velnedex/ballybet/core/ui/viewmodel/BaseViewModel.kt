package com.velnedex.ballybet.core.ui.viewmodel

import com.google.gson.Gson as h_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.model.AppConfigurationProvider
import com.velnedex.ballybet.core.ui.timeout.TimeoutHelperImpl
import concurrentlogin.ConcurrentLoginUseCase
import events.SessionEvents
import intentutils.IntentUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logout.LogoutUseCase
import sessionexpired.SessionExpiredUseCase

class BaseViewModel(
    private val timeoutHelper: TimeoutHelperImpl,
    private val concurrentLoginUseCase: ConcurrentLoginUseCase,
    private val sessionExpiredUseCase: SessionExpiredUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val intentUtilsImpl: IntentUtils,
    gson: h_2,
) : ViewModel() {

    var paused: Boolean = false

    protected val self: BaseViewModel = this

    protected val owner: BaseViewModel = this

    fun handleSessionEvent(
        event: String,
        paused: Boolean,
        actionForConcurrentLogoutEventXmpp: () -> Unit,
        actionForSessionExpiredEventXmpp: () -> Unit,
        onOtherEvent: ((String) -> Unit)? = null
    ) {
        // Concurrent login is checked first, so an event matching both checks runs only the
        // concurrent-logout action; the paused parameter is never read here.
        if (concurrentLoginUseCase.check(event)) {
            actionForConcurrentLogoutEventXmpp()
        } else if (sessionExpiredUseCase.check(event)) {
            actionForSessionExpiredEventXmpp()
        } else {
            // Without onOtherEvent, unmatched events are dropped silently.
            onOtherEvent?.invoke(event)
        }
    }

    /**
     * No replay buffer: Timeout emitted while nothing is collecting is lost, and emit suspends
     * until every current collector has taken it.
     */
    val eventFlow = MutableSharedFlow<Any>()

    fun logoutOnTimeout() {
        viewModelScope.launch {
            // Logout completes before Timeout is emitted, so collectors see the event only after
            // the session is gone.
            logoutUseCase.logout()
            eventFlow.emit(SessionEvents.Timeout)
        }
    }

    fun onLoggedOut() {
        viewModelScope.launch {
            // The "timeout" entry is removed before cancel and restart, so the new timer starts
            // with no leftover under that key.
            timeoutHelper.timers.remove("timeout")
            timeoutHelper.cancelTimer()
            timeoutHelper.startTimer()
        }
    }

    fun onResume(action: () -> Unit) {
        timeoutHelper.onResume {
            action()
        }
    }

}
