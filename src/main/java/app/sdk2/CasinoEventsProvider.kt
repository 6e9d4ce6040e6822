/*
 * Exposes the SDK events API's casino event flow through SessionServerTimeHandler2, passing it on
 * untransformed.
 */
package app.sdk2

import app.sdk.SdkServices
import com.velnedex.ballybet.casino.contracts.events.CasinoEvent
import kotlinx.coroutines.flow.Flow as Flow3

class CasinoEventsProvider(private val sdk: SdkServices) : SessionServerTimeHandler2 {
    override fun getValue(): Flow3<CasinoEvent> = sdk.eventsApi.eventFlow
}
