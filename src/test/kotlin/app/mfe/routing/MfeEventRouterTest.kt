package app.mfe.routing

import app.bridge.BridgeAction
import app.bridge.OpenLinkPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import mfe.MfeBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MfeEventRouterTest {

    private class RecordingBus<T> : MfeBus<T> {
        val emitted = mutableListOf<T>()
        override suspend fun emit(value: T) { emitted += value }
        override fun events(): Flow<T> = emptyFlow()
    }

    @Test
    fun eachKindOfActionGoesToItsOwnBusOrToTheCallback() = runBlocking {
        val actionBus = RecordingBus<BridgeAction.NoPayloadAction>()
        val navigationBus = RecordingBus<BridgeAction.NavigationAction>()
        val handedBack = mutableListOf<BridgeAction.PayloadAction>()
        val router = MfeEventRouter(actionBus, navigationBus)
        val openLink = BridgeAction.OpenLink(OpenLinkPayload("promotions"))

        listOf(BridgeAction.FetchBalance, openLink, BridgeAction.NavigationEnable, BridgeAction.ShowDeposit)
            .forEach { router.dispatch(it) { payloadAction -> handedBack += payloadAction } }

        assertEquals(listOf(BridgeAction.FetchBalance), actionBus.emitted)
        assertEquals(listOf(openLink, BridgeAction.ShowDeposit), navigationBus.emitted)
        assertEquals(listOf(BridgeAction.NavigationEnable), handedBack)
    }
}
