/*
 * Exposes session operations by handing them to injected use cases: logout, login status, session
 * data and balance. Each state flow is built lazily on first use and then reused by every later
 * call, and both share in the lifecycle scope. Login status is collected only while it has
 * collectors, while session data is converted to the config model and kept running eagerly. Logout
 * finishes the use case before it emits a close event.
 */
package com.velnedex.ballybet.ui.features.casino.session

import androidx.lifecycle.LifecycleCoroutineScope
import events.EventHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import logout.LogoutUseCase
import app.config5.SessionApi
import app.config5.SessionData
import contracts.FetchBalanceContract
import login.ObserveLoggedInStatusUseCase
import session.ObserveSessionDataContract

/**
 * Implementation of [SessionApi] that delegates to session use cases.
 */
class SessionApiImpl(
    private val fetchBalanceUseCase: FetchBalanceContract,
    private val observeLoggedInStatusUseCase: ObserveLoggedInStatusUseCase,
    private val observeSessionDataUseCase: ObserveSessionDataContract,
    private val coroutineScope: LifecycleCoroutineScope,
    private val logoutUseCase: LogoutUseCase,
    private val eventHandler: EventHandler
) : SessionApi {

    /**
     * The close event is emitted only after execute returns, so listeners on the logout event flow
     * react after the logout work is done; if execute throws, no event is sent.
     */
    override suspend fun logout() {
        logoutUseCase.execute()
        eventHandler.emit(
            LoginFlowEvent.CloseEvent,
            EventFlowType.LogoutEventFlow.instance
        )
    }

    override fun observeIsLoggedIn(): StateFlow<Boolean> = _isLoggedIn

    /**
     * The flow is seeded with the upstream's current value, so a new collector sees the real
     * status rather than a placeholder; WhileSubscribed stops collecting as soon as no collector
     * remains.
     */
    private val _isLoggedIn: StateFlow<Boolean> by lazy {
        observeLoggedInStatusUseCase.value
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = observeLoggedInStatusUseCase.value.value
            )
    }

    override fun observeSessionData(): StateFlow<SessionData> = _sessionData

    /**
     * Eagerly starts collecting on first access and runs until the lifecycle scope ends; the
     * initial value is mapped the same way, so the very first value is already a SessionData.
     */
    private val _sessionData: StateFlow<SessionData> by lazy {
        observeSessionDataUseCase.value
            .map { sessionData -> sessionData.mapToConfigSessionData() }
            .stateIn(
                scope = coroutineScope,
                started = SharingStarted.Eagerly,
                initialValue = observeSessionDataUseCase.value.value.mapToConfigSessionData()
            )
    }

    override suspend fun fetchBalance(): Result<Double> {
        return fetchBalanceUseCase()
            .map { balance -> balance.toDouble() }
    }
}
