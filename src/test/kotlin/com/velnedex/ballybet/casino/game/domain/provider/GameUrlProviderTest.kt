package com.velnedex.ballybet.casino.game.domain.provider

import app.data.model.Result2
import app.gamecontracts.GameUrlBuilderApi
import app.gamemaster.GameMasterConfigEntity
import app.sdk3.GameUrl
import gamemaster.GameMasterConfigApi
import gamesession.GameSessionDataSource
import gamesession.SessionTokenValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameUrlProviderTest {
    private val entity = GameMasterConfigEntity("loader.js", "vendor", true, false, false, null, null)

    private val builder = object : GameUrlBuilderApi {
        override fun buildUrl(gameMasterConfigEntity: GameMasterConfigEntity, gameSessionToken: String, isGuest: Boolean) =
            "${gameMasterConfigEntity.vendor}|$gameSessionToken|${if (isGuest) "guest" else "cash"}"
    }

    private class Sessions(val answer: Result2<SessionTokenValue>) : GameSessionDataSource {
        var calls = 0
        override suspend fun getSessionToken(): Result2<SessionTokenValue> {
            calls++
            return answer
        }
    }

    private fun provider(config: Result2<GameMasterConfigEntity?>, sessions: Sessions) =
        GameUrlProvider(builder, object : GameMasterConfigApi {
            override suspend fun getGameMasterConfig(gameId: String) = config
        }, sessions)

    @Test
    fun playAndDemoFillOnlyTheirOwnUrl() = runBlocking {
        val sessions = Sessions(Result2.Success(SessionTokenValue("tok")))
        assertEquals(GameUrl(realUrl = "vendor|tok|cash"), provider(Result2.Success(entity), sessions).resolveUrl("g", GameUrlType.PLAY))
        assertEquals(GameUrl(demoUrl = "vendor|tok|guest"), provider(Result2.Success(entity), sessions).resolveUrl("g", GameUrlType.DEMO))
    }

    @Test
    fun aMissingConfigGivesAnEmptyUrlWithoutAskingForAToken() = runBlocking {
        val sessions = Sessions(Result2.Success(SessionTokenValue("tok")))
        assertEquals(GameUrl(), provider(Result2.Fail(RuntimeException("no config")), sessions).resolveUrl("g", GameUrlType.PLAY))
        assertEquals(GameUrl(), provider(Result2.Success(null), sessions).resolveUrl("g", GameUrlType.PLAY))
        assertEquals(0, sessions.calls)
    }

    @Test
    fun aTokenFailureGivesAnEmptyUrl() = runBlocking {
        val sessions = Sessions(Result2.Fail(RuntimeException("no session")))
        assertEquals(GameUrl(), provider(Result2.Success(entity), sessions).resolveUrl("g", GameUrlType.DEMO))
    }
}
