package com.velnedex.ballybet.casino.lobby.domain.dfg.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import datetime.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DfgTimerTest {
    private val dispatcher = StandardTestDispatcher()
    private val collector = CoroutineScope(dispatcher)
    private var ticks = 0
    private val dateUtil = object : DateUtil {
        override fun getTimeUntilEndOfDay() = "t${++ticks}"
        override fun getDaysLeftInMonth() = 0
    }
    private lateinit var timer: DfgTimer
    private val shown = mutableListOf<String>()

    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    @Before
    fun setUp() {
        Dispatchers.setMain(dispatcher)
        val owner = Owner().apply { lifecycle.currentState = Lifecycle.State.RESUMED }
        timer = DfgTimer(dateUtil, owner.lifecycleScope)
        collector.launch { timer.formattedTimeFlow.collect { shown += it } }
        dispatcher.scheduler.runCurrent()
    }

    @After
    fun tearDown() {
        collector.cancel()
        Dispatchers.resetMain()
    }

    private fun advance(millis: Long) {
        dispatcher.scheduler.advanceTimeBy(millis)
        dispatcher.scheduler.runCurrent()
    }

    @Test
    fun countsDownOnceASecondUntilStopped() {
        timer.startCountDownUntilEndOfDay()
        dispatcher.scheduler.runCurrent()
        advance(2_000)
        assertEquals(listOf("t1", "t2", "t3"), shown)

        timer.stopCountDown()
        advance(5_000)
        assertEquals(3, shown.size)
    }

    @Test
    fun aSecondStartReplacesTheRunningCountdownSoStopEndsIt() {
        timer.startCountDownUntilEndOfDay()
        dispatcher.scheduler.runCurrent()
        timer.startCountDownUntilEndOfDay()
        dispatcher.scheduler.runCurrent()
        advance(1_000)
        assertEquals(3, shown.size)

        timer.stopCountDown()
        advance(5_000)
        assertEquals(3, shown.size)
    }
}
