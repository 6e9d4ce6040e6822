package com.velnedex.ballybet.casino.game.domain.usecase

import app.append.GameSessionData
import app.append.SlotLimitRequest
import app.data.model.Result2
import app.sdk3.GameSessionStatusRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubmitSlotLimitUseCaseTest {
    private class FakeRepository(val answer: Result2<GameSessionData>) : GameSessionStatusRepository {
        var submitted: SlotLimitRequest? = null
        override suspend fun fetchConfig(): Result2<GameSessionData> = answer
        override suspend fun fetchConfigFor(slotLimitRequest: SlotLimitRequest): Result2<GameSessionData> {
            submitted = slotLimitRequest
            return answer
        }
    }

    private val request = SlotLimitRequest(restrictionPeriod = "DAILY", spendLimit = 50.0, timeLimitMins = 60)

    @Test
    fun anAcceptedLimitIsReportedAsSubmittedWithNoError() = runBlocking {
        val repository = FakeRepository(Result2.Success(GameSessionData(id = 7)))
        val state = SubmitSlotLimitUseCase(repository).submitLimit(request)
        assertSame(request, repository.submitted)
        assertEquals(true, state.isSubmissionSuccess)
        assertNull(state.error)
    }

    @Test
    fun aRejectedLimitKeepsTheErrorMessage() = runBlocking {
        val repository = FakeRepository(Result2.Fail(IllegalStateException("limit too high")))
        val state = SubmitSlotLimitUseCase(repository).submitLimit(request)
        assertEquals(false, state.isSubmissionSuccess)
        assertEquals("limit too high", state.error)
    }

    @Test
    fun theSessionIsNullWhenTheFetchFails() = runBlocking {
        assertEquals(GameSessionData(id = 3), ObserveGameSessionUseCase(FakeRepository(Result2.Success(GameSessionData(id = 3)))).getGameSession())
        assertNull(ObserveGameSessionUseCase(FakeRepository(Result2.Fail(RuntimeException("down")))).getGameSession())
    }
}
