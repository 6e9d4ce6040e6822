/*
 * Keeps the slot session ID as an Int in the SDK's memory storage.
 */
package app.sdk3

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType.MEMORY

/**
 * SlotSessionStorage implementation using SdkServices
 * Stores slot session ID in memory storage
 */
class SlotSessionStore(
    private val sharedSdk: SdkServices
) : SlotSessionStorage {

    companion object {
        private const val SLOT_SESSION_ID_KEY = "SLOT_SESSION_ID"
    }

    /**
     * When no ID has been saved yet this returns 0, which cannot be told apart from a stored 0.
     */
    override val slotSessionId: Int
        get() = sharedSdk.storageApi.get(SLOT_SESSION_ID_KEY, MEMORY) as Int? ?: 0

    override fun setSlotSessionId(value: Int) {
        // Each call overwrites the previous ID under the same key.
        sharedSdk.storageApi.save(SLOT_SESSION_ID_KEY, value, MEMORY)
    }
}
