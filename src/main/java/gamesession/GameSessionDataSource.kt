package gamesession

import app.data.model.Result2

interface GameSessionDataSource {
    suspend fun getSessionToken(): Result2<SessionTokenValue>
}
