package web

/**
 * Receives the messages a page posts to the app through its JavaScript interface.
 */
interface JavascriptEventHandler {
    fun postMessage(message: String)
}
