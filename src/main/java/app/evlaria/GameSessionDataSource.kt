package app.evlaria

import app.append.SlotLimitRequest
import app.garririo.limits.GameSessionResponse
import app.garririo.limits.Item
import app.network2.Result2

/**
 * The slots session service: the player's current sessions, and setting a new slot limit.
 */
interface GameSessionDataSource {
    suspend fun fetchSessions(memberId: String?): Result2<GameSessionResponse>

    suspend fun postSlotLimit(slotLimitRequest: SlotLimitRequest): Result2<Item>
}
