package balance

import app.account.api.ProgressState
import app.environment.EnvironmentProvider
import app.util.formatCurrencyFloat
import currency.CurrencyApi
import java.util.Locale

/**
 * The session's balance (the real money; the bonus is held apart), in the member's currency and the stored
 * environment's locale. The session repository fetches it; this reads the last value it holds (with or
 * without isPreFetch: it makes no request of its own).
 */
class SessionRealBalanceUseCase(
    private val sessionDataSource: ProgressState,
    private val currencyApi: CurrencyApi,
    private val environmentProvider: EnvironmentProvider,
) : RealBalanceUseCase {
    override fun get(isPreFetch: Boolean): String = formatCurrencyFloat(
        sessionDataSource.statusFlow.value.balance,
        currencyApi.currencyCode(),
        environmentProvider.getStoredEnvironment()?.locale ?: Locale.US
    )
}
