package com.velnedex.ballybet.features.network.util

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetryHelperTest {
    @Test
    fun exceptionsAreRetriedUpToMaxRetries() = runBlocking {
        var attempts = 0
        val flaky = flow {
            attempts++
            if (attempts < 3) throw IllegalStateException("try again")
            emit("done")
        }
        assertEquals(listOf("done"), flaky.retryWithPolicy(RetryPolicy(maxRetries = 2, initialDelay = 1)).toList())

        attempts = 0
        try {
            flaky.retryWithPolicy(RetryPolicy(maxRetries = 1, initialDelay = 1)).toList()
            fail("the second failure should propagate")
        } catch (e: IllegalStateException) {
            assertEquals(2, attempts)
        }
    }

    private class Fatal : Error()

    @Test
    fun errorsAreNotRetried() = runBlocking {
        var attempts = 0
        try {
            flow<Unit> { attempts++; throw Fatal() }
                .retryWithPolicy(RetryPolicy(maxRetries = 5, initialDelay = 1)).toList()
            fail("an Error should propagate")
        } catch (e: Fatal) {
            assertEquals(1, attempts)
        }
    }
}
