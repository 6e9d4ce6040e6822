package promotions

interface GameFinishedHandler {
    suspend fun run()
}
