package network

import java.net.HttpURLConnection
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The network layer's reports, as an interceptor of the HTTP client placed after the bot protection one: a call
 * that carried a bot protection token (X-D-Token) and that the backend refused (403 Forbidden) is one refused
 * fingerprint, sent to the collectors of [fingerPrintFailedEvent] at that time.
 */
class FingerPrintRefusals : NetworkRepository, Interceptor {

    private val refusals = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val fingerPrintFailedEvent: Flow<Unit> = refusals.asSharedFlow()

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { response ->
            if (response.code == HttpURLConnection.HTTP_FORBIDDEN && chain.request().header("X-D-Token") != null) {
                refusals.tryEmit(Unit)
            }
        }
}
