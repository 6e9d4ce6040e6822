/*
 * Records in session-scoped memory storage whether a slot limit has been set, as a one-way boolean
 * flag.
 */
package app.sdk3

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType.MEMORY

/**
 * SlotLimitStorage implementation using SdkServices
 * Stores slot limit session state in memory storage
 */
class SlotLimitStore(
    private val sharedSdk: SdkServices
) : SlotLimitStorage {

    companion object {
        private const val SLOT_LIMIT_IN_SESSION_KEY = "SLOT_LIMIT_IN_SESSION_KEY"
    }

    override fun markSlotLimitInSession() {
        // Once the flag is true it is not written again, and this class never resets it, so it
        // lasts for as long as the memory storage keeps it.
        if (isSlotLimitInSession) return
        sharedSdk.storageApi.save(SLOT_LIMIT_IN_SESSION_KEY, true, MEMORY)
    }

    /**
     * Reads false when the key has never been saved.
     */
    override val isSlotLimitInSession: Boolean
        get() = sharedSdk.storageApi.get(SLOT_LIMIT_IN_SESSION_KEY, MEMORY) as Boolean? ?: false
}
