package app.compliance

import app.append.GameSessionData

interface GameSessionUseCase {
    suspend fun getGameSession(): GameSessionData?
}
