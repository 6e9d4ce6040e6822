package app.xmpp

import com.velnedex.ballybet.features.network.xmpp.model.XmppParamKey
import org.jivesoftware.smack.util.PacketParserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmppParamsTest {
    private val stanza = PacketParserUtils.parseStanza<org.jivesoftware.smack.packet.Stanza>(
        """
        <message from="events@example.test" to="member@example.test" id="m1">
          <event xmlns="urn:example:event">
            <type>SpendingLimitExceededEvent</type>
            <params>
              <param><param-key>totalSpent</param-key><param-value>12.50</param-value></param>
              <param><param-key>limitType</param-key><param-value>SPEND</param-value></param>
            </params>
          </event>
        </message>
        """.trimIndent()
    )

    @Test
    fun readsTheValueOfTheParamWhoseKeyMatches() {
        assertEquals("12.50", XmppParams.getParamValue(stanza, XmppParamKey.PARAM_TOTAL_SPENT))
        assertEquals("SPEND", XmppParams.getParamValue(stanza, XmppParamKey.PARAM_LIMIT_TYPE))
    }

    @Test
    fun aMissingKeyOrANullStanzaGivesNull() {
        assertNull(XmppParams.getParamValue(stanza, XmppParamKey.PARAM_SESSION_ID))
        assertNull(XmppParams.getParamValue(null, XmppParamKey.PARAM_TOTAL_SPENT))
    }
}
