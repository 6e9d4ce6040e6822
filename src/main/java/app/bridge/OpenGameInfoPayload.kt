package app.bridge

/**
 * gameId is a var, so changing it also changes equals and hashCode.
 */
data class OpenGameInfoPayload(
    @Oi.b_2("gameId")
    var gameId: String
)
