package com.velnedex.ballybet.core.ui.viewmodel

import com.google.gson.Gson as h_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.model.AppConfigurationProvider
import effects.UiEffect
import session.TimeoutHelper
import utils.IntentUtils
import xmpp.EventFilter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logout.LogoutUseCase

class BaseViewModel(
    private val timeoutHelper: TimeoutHelper,
    private val concurrentLoginUseCase: EventFilter,
    private val sessionExpiredUseCase: EventFilter,
    private val logoutUseCase: LogoutUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val intentUtilsImpl: IntentUtils,
    gson: h_2,
) : ViewModel() {

    var paused: Boolean = false

    protected val self: BaseViewModel = this

    protected val owner: BaseViewModel = this

    fun handleSessionEvent(
        sessionEvent: String,
        showDebugToast: Boolean,
        onConcurrentLogout: () -> Unit,
        onSessionExpired: () -> Unit,
        onOtherEvent: ((String) -> Unit)? = null
    ) {
        // Concurrent login is checked first, so an event matching both checks runs only the
        // concurrent-logout action; the showDebugToast parameter is never read here.
        if (concurrentLoginUseCase.matches(sessionEvent)) {
            onConcurrentLogout()
        } else if (sessionExpiredUseCase.matches(sessionEvent)) {
            onSessionExpired()
        } else {
            // Without onOtherEvent, unmatched events are dropped silently.
            onOtherEvent?.invoke(sessionEvent)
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
            eventFlow.emit(UiEffect.SessionTimeout)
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

    /**
     * A new activity (not one recreated after a configuration change) is not paused.
     */
    fun onCreate(isRecreated: Boolean) {
        if (!isRecreated) paused = false
    }

    /**
     * The countdown and keep-alive stop while paused; onResume starts them again from the stored
     * deadline.
     */
    fun onPause() {
        paused = true
        timeoutHelper.endCountDown()
        timeoutHelper.endKeepAlive()
    }

    /**
     * Each interaction starts the session period again.
     */
    fun onUserInteraction() {
        timeoutHelper.timers.remove("timeout")
        timeoutHelper.cancelTimer()
        timeoutHelper.startTimer()
    }

    fun onResume(action: () -> Unit) {
        timeoutHelper.onResume {
            action()
        }
    }

}
