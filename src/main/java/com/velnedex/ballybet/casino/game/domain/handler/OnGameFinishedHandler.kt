/*
 * Turns a game-finished callback into an event on a replaying shared flow, then runs a follow-up
 * handler. Each onGameFinished call launches one coroutine in the given lifecycle scope, which
 * emits first and then runs the handler.
 */
package com.velnedex.ballybet.casino.game.domain.handler

import androidx.lifecycle.LifecycleCoroutineScope
import app.sdk3.GameFinishedFlowSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import listener.GameFinishedListener
import promotions.GameFinishedHandler

class OnGameFinishedHandler(
    private val onGameFinishedUseCase: GameFinishedHandler,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : GameFinishedListener, GameFinishedFlowSource {

    /**
     * With replay = 1 the latest event is kept, so a collector that subscribes after a game has
     * ended still receives it.
     */
    private val gameFinishedFlow = MutableSharedFlow<Unit>(replay = 1)

    override fun getEventFlow(): MutableSharedFlow<Unit> = gameFinishedFlow

    override fun onGameFinished() {
        lifecycleCoroutineScope.launch {
            gameFinishedFlow.emit(Unit)
            onGameFinishedUseCase.run()
        }
    }
}
