package com.velnedex.ballybet.casino.lobby.domain.dfg.timer

import datetime.DateUtil

import androidx.lifecycle.LifecycleCoroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

import timer.CountDownTimer

/**
 *  Timer class acting as a countdown until the end of the day.
 *  It emits every second the formatted date provided by [DateUtil].
 *
 *  Usage
 *  1. Start timer when timer is needed to be displayed via calling [startCountDownUntilEndOfDay]
 *  2. Get formatted time with [formattedTimeFlow] after [startCountDownUntilEndOfDay] is called.
 *  3. Make sure to call [stopCountDown] when timer is no longer needed to be displayed
 */
class DfgTimer(
    private val dateUtil: DateUtil,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : CountDownTimer {

    /**
     * With no replay, a value emitted while nobody collects is lost.
     */
    private val formattedTime = MutableSharedFlow<String>()
    private var countDownJob: Job? = null

    /**
     * Built once, so all collectors share one upstream.
     */
    override val formattedTimeFlow: SharedFlow<String> =
        formattedTime.shareIn(lifecycleCoroutineScope, started = SharingStarted.WhileSubscribed())

    override fun stopCountDown() {
        countDownJob?.cancel()
    }

    override fun startCountDownUntilEndOfDay() {
        countDownJob?.cancel()
        countDownJob = lifecycleCoroutineScope.launch {
            emitFormattedTimeWithDelay()
        }
    }

    /**
     * Each tick emits, waits one second, then repeats, so the loop ends only when the
     * job is cancelled or the scope ends.
     */
    private suspend fun emitFormattedTimeWithDelay() {
        while (true) {
            val timerDate = dateUtil.getTimeUntilEndOfDay()
            formattedTime.emit(timerDate)
            delay(1000)
        }
    }
}
