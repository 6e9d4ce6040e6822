package gameevents.payload

/**
 * An object payload of a game event, read as a map of its fields.
 */
class GamePayload : HashMap<String, Any?>()
