package com.velnedex.ballybet.core.ui.xmpp

import androidx.compose.ui.semantics.SemanticsActions
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.velnedex.ballybet.features.network.xmpp.XmppManagerImpl
import com.velnedex.ballybet.features.network.xmpp.XmppStanzaHandler
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.StanzaBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn
import start.StartedApp
import start.windowNodes

/**
 * The XMPP popups from the start: a logged-in player's spending limit event, as the XMPP connection hands it over,
 * shows its popup with the wager and the limit; its cancel button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class XmppMessagePopupScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    /** The server's event stanza: its type, then its params as keys and values. */
    private fun event(type: String, vararg params: Pair<String, String>) = StanzaBuilder.buildMessage().addExtension(
        StandardExtensionElement.builder("event", "urn:standin").addElement("type", type)
            .addElement(StandardExtensionElement.builder("params", "urn:standin").apply {
                params.forEach { (key, value) ->
                    addElement(StandardExtensionElement.builder("param", "urn:standin").addElement("param-key", key)
                        .addElement("param-value", value).build())
                }
            }.build()).build()).build()

    @Test
    fun aSpendingLimitEventShowsItsPopupWithTheWagerAndTheLimitAndItsCancelButtonClosesIt() {
        val start = StartedApp(backend)
        val casino = start.launch { it is CasinoActivity && "Log in" in start.screenTexts(it) } as CasinoActivity
        // The player logs in (the XMPP server sends its events to logged-in players).
        start.tap(casino, "Log in")
        val login = Robolectric.buildActivity(LoginActivity::class.java, start.followFrom(casino) { false }).setup().get()
        start.waitFor(10_000) { start.nodes(login).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == 2 } }
        start.type(login, 0, "player")
        start.type(login, 1, "secret1")
        start.tap(login, "LOG IN")
        start.waitFor(10_000) { "Log in".takeUnless { it in start.screenTexts(casino) } }

        XmppStanzaHandler(start.component.xmppStateEventProvider.get() as XmppManagerImpl).processStanza(event("SpendingLimitExceededEvent",
            "spendingAllowance" to "100", "totalSpent" to "40", "wagerAmount" to "75", "nextPeriodStartTime" to "1767268800000"))
        val popup = start.waitFor(10_000) { casino.supportFragmentManager.fragments.filterIsInstance<XmppMessagePopupFragment>().firstOrNull() }!!
        val shown = start.waitFor(5_000) { windowNodes(popup.dialog!!.window!!.decorView).takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Budget limit reached", "This wager of $75.00 exceeds your limit of $100.00. You have $60.00 left until January 1, 2026.",
            "CHANGE LIMIT", "CANCEL DEPOSIT"), shown.flatMap(start::texts))

        shown.first { "CANCEL DEPOSIT" in start.texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        start.waitFor(5_000) { popup.takeUnless { it.isAdded } }
        assertFalse(popup.isAdded)
    }
}
