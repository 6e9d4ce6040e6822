package app.sdk3

/**
 * The slot session's id (0 until one is saved).
 */
interface SlotSessionStorage {
    val slotSessionId: Int
    fun setSlotSessionId(value: Int)
}
