package app.sdk3

/**
 * Whether a slot limit was set in this session (marked once, never cleared).
 */
interface SlotLimitStorage {
    fun markSlotLimitInSession()
    val isSlotLimitInSession: Boolean
}
