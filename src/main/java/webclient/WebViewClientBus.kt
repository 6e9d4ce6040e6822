package webclient

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells a micro front end's screen when its web view client has finished loading a page.
 */
class WebViewClientBus {
    val status = MutableSharedFlow<Boolean>()

    suspend fun publish(loaded: Boolean) {
        status.emit(loaded)
    }
}
