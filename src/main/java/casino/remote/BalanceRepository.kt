/*
 * Loads a jackpot configuration through the SDK's shared network API, requesting the path carried
 * by the request with a currency query parameter.
 */
package casino.remote

import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices
import jackpot.BalanceRequest
import jackpot.JackpotConfiguration

class BalanceRepository(
    private val sdk: SdkServices,
) : BalanceSource {
    override suspend fun fetchBalance(
        request: BalanceRequest,
        currency: String,
    ): Result2<JackpotConfiguration> {
        val params = mapOf("currency" to currency)
        // The cast is unchecked, so a payload of another type would only fail where the value is
        // used.
        @Suppress("UNCHECKED_CAST")
        return sdk.networkApi.getWithQueryDefaults(
            get = Get(params),
            path = request.path,
            clazz = JackpotConfiguration::class.java,
        ) as Result2<JackpotConfiguration>
    }
}
