package app.compliance

import app.append.EvlaRiaData

interface EvlaRiaUseCase {
    suspend fun fetchSkin(skinId: String): EvlaRiaData?
}
