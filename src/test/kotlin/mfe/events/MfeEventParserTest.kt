package mfe.events

import app.bridge.BottomPageOffsetPayload
import app.bridge.BridgeAction
import app.bridge.NavigationException
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velnedex.ballybet.libraries.mfe_kit.model.NavigationTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MfeEventParserTest {

    private val parser = MfeEventParser(Gson())

    private fun parse(json: String): BridgeAction = parser.deserialize(JsonParser.parseString(json), null, null)

    @Test
    fun eventsWithoutPayloadMapToTheirSingleAction() {
        assertSame(BridgeAction.AuthLogout, parse("""{"event":"AUTH_LOGOUT"}"""))
        assertSame(BridgeAction.ShowDeposit, parse("""{"event":"SHOW_DEPOSIT"}"""))
        assertSame(BridgeAction.KeepAlive, parse("""{"event":"KEEP_ALIVE"}"""))
        assertSame(BridgeAction.NavigationEnable, parse("""{"event":"NAVIGATION_ENABLE"}"""))
    }

    @Test
    fun navigateCarriesTheTargetPathOrAnExceptionForAnchors() {
        val navigate = parse("""{"event":"NAVIGATE","payload":{"to":"hc/en-gb","openNewTab":true}}""") as BridgeAction.Navigate
        assertEquals(NavigationTarget("hc/en-gb"), navigate.payload?.navigationTarget)
        assertTrue(navigate.payload!!.openNewTab)
        assertNull(navigate.exception)

        val anchored = parse("""{"event":"NAVIGATE","payload":{"to":"terms#protection"}}""") as BridgeAction.Navigate
        assertNull(anchored.payload)
        assertEquals(NavigationException("terms#protection"), anchored.exception)
    }

    @Test
    fun pageBottomOffsetAcceptsObjectOrNumber() {
        assertEquals(
            BridgeAction.SetPageBottomOffset(BottomPageOffsetPayload(12f)),
            parse("""{"event":"SET_PAGE_BOTTOM_OFFSET","payload":{"offset":12}}""")
        )
        assertEquals(
            BridgeAction.SetPageBottomOffset(BottomPageOffsetPayload(7.5f)),
            parse("""{"event":"SET_PAGE_BOTTOM_OFFSET","payload":7.5}""")
        )
    }

    @Test
    fun payloadsAreReadIntoTheirActions() {
        val balance = parse("""{"event":"SET_BALANCE","payload":{"amount":15.25}}""") as BridgeAction.SetBalance
        assertEquals(15.25f, balance.payload?.amount)
        val link = parse("""{"event":"OPEN_LINK","payload":{"path":"promotions"}}""") as BridgeAction.OpenLink
        assertEquals("promotions", link.payload?.path)
        val broadcast = parse("""{"event":"BROADCAST","payload":{"type":"x"}}""") as BridgeAction.Broadcast
        assertEquals("x", broadcast.payload?.get("type")?.asString)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownEventIsRejected() {
        parse("""{"event":"NOT_AN_EVENT"}""")
    }
}
