/*
 * Turns casino navigation requests into events on two shared flows, which the app's screen
 * navigation API and the casino connector API both expose. A route string is emitted to one flow,
 * and a bare Unit "run pending navigation" signal to the other. Neither flow replays, and each
 * keeps a one-slot buffer that drops the oldest value: an event emitted while nothing collects is
 * lost, and a slow collector sees only the newest one.
 */
package com.velnedex.ballybet.casino.shared.presentation.navigation.connector

import navigation.CasinoNavigationConnectorApi
import navigation.FlagCheck
import screens.ScreenNavigationApi

import app.navigation5.RouteResolver

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.velnedex.ballybet.features.utils.extensions.runWithResumed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class CasinoNavigationConnector(
    private val lifecycleOwner: LifecycleOwner,
    private val navigationUtil: RouteResolver
) : CasinoNavigationConnectorApi, FlagCheck, ScreenNavigationApi {

    override val destinationFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val pendingActionFlow: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Only consults the resolver; navigateToDestination emits without calling this.
     */
    override fun isDestinationValid(destination: String): Boolean = navigationUtil.hasRoute(destination)

    override fun navigateToDestination(destination: String) {
        // emit is a suspend function, so it runs in the owner's lifecycle scope and is cancelled
        // with that scope.
        lifecycleOwner.lifecycleScope.launch {
            destinationFlow.emit(destination)
        }
    }

    override fun invokePendingNavigation() {
        lifecycleOwner.runWithResumed {
            pendingActionFlow.emit(Unit)
        }
    }

    // The casino's navigator collects the same two flows as the app's screen navigation API.
    override fun appNavigationEvents(): Flow<String> = destinationFlow

    override fun pendingInvocations(): Flow<Unit> = pendingActionFlow
}
