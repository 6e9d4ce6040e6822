package subscriber

/**
 * Keeps jackpots ticking while they are subscribed to and watched: subscriptions count per
 * jackpot id, observers pause and resume the updates.
 */
interface JackpotSubscriber {
    fun subscribe(jackpotId: String)

    fun unsubscribe(jackpotId: String)

    fun addObserver()

    fun removeObserver()
}
