package com.velnedex.ballybet.core.ui.xmpp

import androidx.compose.ui.semantics.SemanticsActions
import com.velnedex.ballybet.core.ui.webview.WebViewActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import start.StartedApp
import start.windowNodes

/**
 * The XMPP popups from the start: logged in, the app opens its chat connection by itself; a spending limit event that
 * the chat server sends shows its popup with the wager and the limit, whose buttons close it or open the spend limits
 * page; logging out closes the connection.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XmppMessagePopupScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun loggedInTheChatServerSendsASpendingLimitEventWhosePopupShowsItsAmountsAndButtonsAndALogoutClosesTheChat() {
        val start = StartedApp(backend)
        val casino = start.launch { it is CasinoActivity && "LOG IN" in start.screenTexts(it) } as CasinoActivity
        start.logIn(casino)
        assertEquals(setOf("1001"), start.waitFor(20_000) { backend.xmpp.online.takeIf { it.isNotEmpty() } })

        fun spendingLimitPopup(): XmppMessagePopupFragment {
            assertTrue(backend.xmpp.sendEvent(1001, "SpendingLimitExceededEvent", "spendingAllowance" to "100", "totalSpent" to "40",
                "wagerAmount" to "75", "nextPeriodStartTime" to "1767268800000"))
            return start.waitFor(10_000) { casino.supportFragmentManager.fragments.filterIsInstance<XmppMessagePopupFragment>().firstOrNull() }!!
        }
        val popup = spendingLimitPopup()
        val shown = start.waitFor(5_000) { windowNodes(popup.dialog!!.window!!.decorView).takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Budget limit reached", "This wager of $75.00 exceeds your limit of $100.00. You have $60.00 left until January 1, 2026.",
            "CHANGE LIMIT", "CANCEL DEPOSIT"), shown.flatMap(start::texts))
        shown.first { "CANCEL DEPOSIT" in start.texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        start.waitFor(5_000) { popup.takeUnless { it.isAdded } }
        assertFalse(popup.isAdded)

        val again = spendingLimitPopup()
        start.waitFor(5_000) { windowNodes(again.dialog!!.window!!.decorView).firstOrNull { "CHANGE LIMIT" in start.texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        val page = start.waitFor(5_000) { shadowOf(casino).nextStartedActivity }!!
        assertEquals(WebViewActivity::class.java.name to "myaccount/spendlimits", page.component!!.className to page.getStringExtra("WEBVIEW_EVENT"))
        start.waitFor(5_000) { again.takeUnless { it.isAdded } }
        assertFalse(again.isAdded)

        start.tap(casino, "Menu")
        start.waitFor(20_000) { "PLAYER".takeIf { it in start.screenTexts(casino) } }
        start.tap(casino, "LOG OUT")
        assertEquals(emptySet<String>(), start.waitFor(20_000) { backend.xmpp.online.takeIf { it.isEmpty() } })
    }
}
