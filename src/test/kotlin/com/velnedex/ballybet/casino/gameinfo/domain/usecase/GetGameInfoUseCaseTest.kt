package com.velnedex.ballybet.casino.gameinfo.domain.usecase

import app.data.model.Result2
import datasource.GameInfoDataSource
import gameinfo.GameInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetGameInfoUseCaseTest {
    private fun useCase(answer: Result2<GameInfo?>) = GetGameInfoUseCase(object : GameInfoDataSource {
        override suspend fun getGameInfo(gameId: String) = answer
    })

    @Test
    fun aMissingOrFailedLookupGivesTheEmptyGameInfo() = runBlocking {
        val found = GameInfo(id = "1", name = "slots", url = "/games/slots")
        assertEquals(found, useCase(Result2.Success(found)).getGameInfo("slots"))
        assertEquals(GameInfo(), useCase(Result2.Success(null)).getGameInfo("slots"))
        assertEquals(GameInfo(), useCase(Result2.Fail(RuntimeException("down"))).getGameInfo("slots"))
    }
}
