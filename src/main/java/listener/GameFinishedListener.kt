package listener

interface GameFinishedListener {
    fun onGameFinished()
}
