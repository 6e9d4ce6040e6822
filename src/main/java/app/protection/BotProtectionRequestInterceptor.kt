/*
 * Adds an X-D-Token header to outgoing OkHttp requests when the network feature set enables
 * advanced bot protection and the handler returns a non-empty token for the request's host and
 * path. In every other case the request proceeds unchanged.
 */
package app.protection

import app.botprotection.AdvancedBotProtectionHandler
import app.features.isFeatureEnabled
import app.format.AmountFormatter
import com.velnedex.ballybet.features.network.configuration.NetworkFeatures
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import sdk.Sdk
import java.net.MalformedURLException
import java.net.URL

class BotProtectionRequestInterceptor(
    val ballySDK: Sdk,
    val advancedBotProtectionHandler: AdvancedBotProtectionHandler
) : Interceptor {
    override fun intercept(chain: Chain): Response =
        if (ballySDK.getFeatureSet("network").isFeatureEnabled(NetworkFeatures.ADVANCED_BOT_PROTECTION).not()) {
            chain.proceed(chain.request())
        } else {
            // Attach a bot protection token when one is available for the endpoint.
            with(chain.request()) {
                val endpoint = try {
                    URL(url.toString())
                } catch (e: MalformedURLException) {
                    // A malformed URL aborts the call as an unchecked exception rather than
                    // letting the request go out without a token.
                    throw RuntimeException(e)
                }
                val key = AmountFormatter.concat(
                    endpoint.host,
                    endpoint.path
                )
                // With AdvancedBotProtectionHandlerImpl, this key is what the regex patterns are
                // tested against, so they see host and path but never the query string.
                advancedBotProtectionHandler.getToken(key)
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        newBuilder()
                            .apply { header("X-D-Token", it) }
                            .build()
                    }
                    ?: this
            }.let(chain::proceed)
        }
}
